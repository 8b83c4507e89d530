/*
 * Button handler that vibrates and then opens EntradaBasica. Power stays open underneath, unlike
 * the application list path in AppSelectedListener, which finishes Power first.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

class VibrateOpenBasicEntryListener implements OnClickListener
{
    final Power power;
    private final long[] vibreux;
    private final Vibrator vibratorux;

    VibrateOpenBasicEntryListener(Power activity, Vibrator aux1, long[] aux2)
    {
        power = activity;
        vibratorux = aux1;
        vibreux = aux2;
    }

    @Override
    public void onClick(final View view)
    {
        vibratorux.vibrate(vibreux, -1);
        Intent entradabasica = new Intent(power.getBaseContext(), EntradaBasica.class);
        power.startActivity(entradabasica);
    }
}
