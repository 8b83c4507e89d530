/*
 * Negative button of the shutdown dialog. It cancels the dialog, and no command reaches
 * power.comunica.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class ShutdownCancelListener implements DialogInterface.OnClickListener
{
    final VibrateShutdownDialogListener parent;

    ShutdownCancelListener(VibrateShutdownDialogListener listener)
    {
        parent = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
