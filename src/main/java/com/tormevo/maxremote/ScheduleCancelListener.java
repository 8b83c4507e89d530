/*
 * Negative button of the scheduled-shutdown dialog. It cancels the dialog without reading the
 * entered number or sending anything.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class ScheduleCancelListener implements DialogInterface.OnClickListener
{
    final VibrateScheduleDialogListener parent;

    ScheduleCancelListener(VibrateScheduleDialogListener listener)
    {
        parent = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
