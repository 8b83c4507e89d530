package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendE49Listener implements View.OnClickListener {

    final Navegador navegador;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendE49Listener(Navegador paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.navegador = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // UDP when udog is set, TCP otherwise. The return makes sure e49 goes out once
        // per tap.
        if (this.navegador.udog) {
            this.navegador.linku.setPendingMsg1("e49");
            return;
        }
        this.navegador.link.setPendingMsg1("e49");
    }
}
