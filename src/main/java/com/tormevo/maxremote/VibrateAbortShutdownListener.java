/*
 * Button handler that plays the vibration pattern once and then sends "d" plus "shutdown -a",
 * which aborts a pending shutdown scheduled by the other buttons.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

class VibrateAbortShutdownListener implements OnClickListener
{
    final Power power;
    private final long[] vibreux;
    private final Vibrator vibratorux;

    VibrateAbortShutdownListener(Power activity, Vibrator aux1, long[] aux2)
    {
        power = activity;
        vibratorux = aux1;
        vibreux = aux2;
    }

    @Override
    public void onClick( final View view)
    {
        // A repeat index of -1 plays the pattern a single time instead of looping it.
        vibratorux.vibrate(vibreux, -1);
        power.comunica.setPendingMsg2("dshutdown -a");
    }
}
