package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendE48Listener implements View.OnClickListener {

    final Navegador navegador;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendE48Listener(Navegador paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.navegador = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // udog sends e48 over linku, otherwise over link. The early return means
        // only one link is used per tap.
        if (this.navegador.udog) {
            this.navegador.linku.setPendingMsg1("e48");
            return;
        }
        this.navegador.link.setPendingMsg1("e48");
    }
}
