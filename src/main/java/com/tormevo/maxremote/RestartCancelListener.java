/*
 * Negative button of the restart dialog. cancel() closes it, and unlike dismiss it also notifies a
 * cancel listener if one is set; nothing is sent.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class RestartCancelListener implements DialogInterface.OnClickListener
{
    final VibrateRestartDialogListener parent;

    RestartCancelListener(VibrateRestartDialogListener listener)
    {
        parent = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
