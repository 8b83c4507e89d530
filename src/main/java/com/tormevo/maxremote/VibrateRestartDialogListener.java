/*
 * Asks for confirmation before a restart. It vibrates and shows a dialog titled with
 * titulo_desligar, the title the shutdown dialog also uses. Ok goes to RestartConfirmListener and
 * Cancel to RestartCancelListener; nothing is sent until Ok is pressed.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.view.View;
import android.view.View.OnClickListener;

class VibrateRestartDialogListener implements OnClickListener
{
    final Power power;
    private final long[] vibreux;
    private final Vibrator vibratorux;

    VibrateRestartDialogListener(Power activity, Vibrator aux1, long[] aux2)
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
        builder.setMessage(R.string.menssagem_reiniciar);
        // The listeners receive this instance so they can reach power and its comunica.
        builder.setPositiveButton("Ok", new RestartConfirmListener(this));
        builder.setNegativeButton(R.string.Cancel, new RestartCancelListener(this));
        builder.show();
    }
}
