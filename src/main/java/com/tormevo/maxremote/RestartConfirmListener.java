/*
 * Ok button of the restart dialog. It passes the shutdown command with -r (restart), -f (force)
 * and a two-second -t delay, prefixed with "d", to power.comunica.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class RestartConfirmListener implements DialogInterface.OnClickListener
{
    final VibrateRestartDialogListener parent;

    RestartConfirmListener(VibrateRestartDialogListener listener)
    {
        parent = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which)
    {
        parent.power.comunica.setPendingMsg2("dshutdown -r -f -t 2");
    }
}
