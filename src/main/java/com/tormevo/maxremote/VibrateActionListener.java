/*
 * Button handler that plays the vibration pattern once and then starts voice recognition through
 * power.startVoiceRecognition.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

class VibrateActionListener implements OnClickListener
{
    final Power power;
    private final long[] vibreux;
    private final Vibrator vibratorux;

    VibrateActionListener(Power activity, Vibrator aux1, long[] aux2)
    {
        power = activity;
        vibratorux = aux1;
        vibreux = aux2;
    }

    @Override
    public void onClick(final View view)
    {
        vibratorux.vibrate(vibreux, -1);
        power.startVoiceRecognition();
    }
}
