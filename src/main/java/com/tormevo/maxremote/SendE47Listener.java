package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendE47Listener implements View.OnClickListener {

    final Navegador navegador;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendE47Listener(Navegador paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.navegador = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // Picks udpLink under fastConnection and tcpLink otherwise. The return stops e47 from
        // being sent a second time.
        if (this.navegador.fastConnection) {
            this.navegador.udpLink.send("e47");
            return;
        }
        this.navegador.tcpLink.send("e47");
    }
}
