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
        // Picks linku under udog and link otherwise. The return stops e47 from
        // being sent a second time.
        if (this.navegador.udog) {
            this.navegador.linku.setPendingMsg1("e47");
            return;
        }
        this.navegador.link.setPendingMsg1("e47");
    }
}
