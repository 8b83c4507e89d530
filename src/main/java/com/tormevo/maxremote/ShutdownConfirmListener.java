/*
 * Ok button of the shutdown dialog. It passes the shutdown command with -s (shut down), -f (force)
 * and a two-second -t delay, prefixed with "d", to power.comunica.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class ShutdownConfirmListener implements DialogInterface.OnClickListener
{
    final VibrateShutdownDialogListener parent;

    ShutdownConfirmListener(VibrateShutdownDialogListener listener)
    {
        parent = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which)
    {
        parent.power.comunica.setPendingMsg2("dshutdown -s -f -t 2");
    }
}
