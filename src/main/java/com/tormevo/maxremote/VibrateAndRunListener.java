/*
 * Navegador button handler that gives haptic feedback and then calls Navegador's
 * startVoiceRecognitionActivity.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class VibrateAndRunListener implements View.OnClickListener {

    final Navegador navegador;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    VibrateAndRunListener(Navegador paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.navegador = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        // vibrate returns without waiting for the pattern, so the vibration plays while the next
        // call runs.
        this.vibrator.vibrate(this.vibratePattern, -1);
        this.navegador.startVoiceRecognitionActivity();
    }
}
