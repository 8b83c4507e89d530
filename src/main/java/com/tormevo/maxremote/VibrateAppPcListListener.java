/*
 * Opens the PC application dialog. It fills power.suggestions with display names and
 * power.candidates with the matching commands, both indexed alike. PcAppSelectedListener sends
 * candidates[which] for the tapped row. The Cancel-labelled positive button only dismisses the
 * dialog.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

class VibrateAppPcListListener implements OnClickListener
{
    final Power power;
    private final long[] vibreux;
    private final Vibrator vibratorux;

    VibrateAppPcListListener(Power activity, Vibrator aux1, long[] aux2)
    {
        power = activity;
        vibratorux = aux1;
        vibreux = aux2;
    }

    @Override
    public void onClick(final View view)
    {
        vibratorux.vibrate(vibreux, -1);
        power.resources = power.getApplicationContext().getResources();
        power.suggestions = power.resources.getStringArray(R.array.aplicativos_pc);
        // This must have at least as many entries as aplicativos_pc, or a tap on a later row
        // indexes past its end.
        power.candidates = power.resources.getStringArray(R.array.comando_aplicativos_pc);
        AlertDialog.Builder builder = new AlertDialog.Builder(power);
        builder.setTitle(R.string.aplicativos);
        builder.setItems(power.suggestions, new PcAppSelectedListener(this))
        .setPositiveButton(power.getApplicationContext().getResources().getString(R.string.Cancel),new PcAppListCancelListener(this));
        builder.create().show();
    }
}
