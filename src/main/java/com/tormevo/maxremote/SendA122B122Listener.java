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
        // a122 goes in slot 1 and then b122 in slot 5, both on one link. The return
        // prevents a second copy on TCP.
        if (this.navegador.udog) {
            this.navegador.linku.setPendingMsg1("a122");
            this.navegador.linku.setPendingMsg5("b122");
            return;
        }
        this.navegador.link.setPendingMsg1("a122");
        this.navegador.link.setPendingMsg5("b122");
    }
}
