package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendA122B122Listener implements View.OnClickListener {

    final Navegador navegador;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendA122B122Listener(Navegador paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.navegador = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // a122 goes through write and then b122 through send, both on one link. The return
        // prevents a second copy on TCP.
        if (this.navegador.fastConnection) {
            this.navegador.udpLink.write("a122");
            this.navegador.udpLink.send("b122");
            return;
        }
        this.navegador.tcpLink.write("a122");
        this.navegador.tcpLink.send("b122");
    }
}
