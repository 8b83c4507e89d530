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
        // Both messages use the same link: a116 goes in slot 1, then b116 in slot 5. The
        // return stops the TCP pair from running too.
        if (this.navegador.udog) {
            this.navegador.linku.setPendingMsg1("a116");
            this.navegador.linku.setPendingMsg5("b116");
            return;
        }
        this.navegador.link.setPendingMsg1("a116");
        this.navegador.link.setPendingMsg5("b116");
    }
}
