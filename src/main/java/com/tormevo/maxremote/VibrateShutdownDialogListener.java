/*
 * Asks for confirmation before a shutdown. It vibrates and shows a titled message dialog. Ok goes
 * to ShutdownConfirmListener, which sends the command, and Cancel goes to ShutdownCancelListener,
 * which sends nothing.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

class VibrateShutdownDialogListener implements OnClickListener
{
    final Power power;
    private final long[] vibreux;
    private final Vibrator vibratorux;

    VibrateShutdownDialogListener(Power activity, Vibrator aux1, long[] aux2)
    {
        power = activity;
        vibratorux = aux1;
        vibreux = aux2;
    }

    @Override
    public void onClick( final View view)
    {
        vibratorux.vibrate(vibreux, -1);
        AlertDialog.Builder builder = new AlertDialog.Builder(power);
        builder.setTitle(R.string.titulo_desligar);
        builder.setMessage(R.string.menssagem_desligar);
        builder.setPositiveButton("Ok", new ShutdownConfirmListener(this));
        builder.setNegativeButton(R.string.Cancel, new ShutdownCancelListener(this));
        builder.show();
    }
}
