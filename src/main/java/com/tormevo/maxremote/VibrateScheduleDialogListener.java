/*
 * Asks how many minutes to wait before shutting down. It vibrates and shows a dialog with a
 * numeric EditText. Ok hands that field to ScheduleConfirmListener, which reads it only when
 * pressed, and Cancel closes the dialog.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.os.Vibrator;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

class VibrateScheduleDialogListener implements OnClickListener
{
    final Power power;
    private final long[] vibreux;
    private final Vibrator vibratorux;

    VibrateScheduleDialogListener(Power activity, Vibrator aux1, long[] aux2)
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
        // A new field is built on every click, so an earlier entry is never carried over. It is
        // final because the confirm listener keeps a reference to it.
        final EditText input = new EditText(power);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.setTitle(R.string.menssagem_agendar);
        builder.setView(input);
        builder.setPositiveButton("Ok", new ScheduleConfirmListener(this, input));
        builder.setNegativeButton(R.string.Cancel, new ScheduleCancelListener(this));
        builder.show();
    }
}
