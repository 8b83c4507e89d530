/*
 * Button handler that plays the vibration pattern once and then sends "d" plus the rundll32
 * command line that calls LockWorkStation in user32.dll.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

class VibrateLockListener implements OnClickListener
{
    final Power power;
    private final long[] vibreux;
    private final Vibrator vibratorux;

    VibrateLockListener(Power activity, Vibrator aux1, long[] aux2)
    {
        power = activity;
        vibratorux = aux1;
        vibreux = aux2;
    }

    @Override
    public void onClick( final View view)
    {
        vibratorux.vibrate(vibreux, -1);
        power.comunica.setPendingMsg2("drundll32.exe user32.dll,LockWorkStation");
    }
}
