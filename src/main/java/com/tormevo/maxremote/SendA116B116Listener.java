package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendA116B116Listener implements View.OnClickListener {

    final Navegador navegador;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendA116B116Listener(Navegador paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.navegador = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(vibratePattern, -1);
        // Both messages use the same link: a116 goes through write, then b116 through send. The
        // return stops the TCP pair from running too.
        if (this.navegador.fastConnection) {
            this.navegador.udpLink.write("a116");
            this.navegador.udpLink.send("b116");
            return;
        }
        this.navegador.tcpLink.write("a116");
        this.navegador.tcpLink.send("b116");
    }
}
