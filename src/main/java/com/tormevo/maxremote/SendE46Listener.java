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
        // udog routes e46 over linku, otherwise over link. The return keeps it from
        // going out on both.
        if (this.navegador.udog) {
            this.navegador.linku.setPendingMsg1("e46");
            return;
        }
        this.navegador.link.setPendingMsg1("e46");
    }
}
