package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendE46Listener implements View.OnClickListener {

    final Navegador navegador;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendE46Listener(Navegador paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.navegador = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // fastConnection routes e46 over udpLink, otherwise over tcpLink. The return keeps it from
        // going out on both.
        if (this.navegador.fastConnection) {
            this.navegador.udpLink.send("e46");
            return;
        }
        this.navegador.tcpLink.send("e46");
    }
}
