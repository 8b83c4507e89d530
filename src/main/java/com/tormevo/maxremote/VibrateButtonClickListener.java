/*
 * Vibrates with the shared pattern and then calls dowVoiceRecognition on the EntradaBasica screen,
 * so the feedback comes before whatever that method starts.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class VibrateButtonClickListener implements View.OnClickListener {
    private final Vibrator vibrator;
    private final long[] vibrationPattern;
    final EntradaBasica entrada;


    VibrateButtonClickListener(EntradaBasica entradaBasica, Vibrator vibrator, long[] vibrationPattern) {
        this.entrada = entradaBasica;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public void onClick(View v) {
        // A repeat index of -1 plays the pattern once.
        vibrator.vibrate(vibrationPattern, -1);
        entrada.dowVoiceRecognition();
    }
}
