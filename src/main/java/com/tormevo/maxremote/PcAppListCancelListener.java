/*
 * Cancel button of the PC application list from VibrateAppPcListListener; it only dismisses the
 * dialog and sends nothing.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class PcAppListCancelListener implements DialogInterface.OnClickListener
{
    final VibrateAppPcListListener parent;

    PcAppListCancelListener(VibrateAppPcListListener listener)
    {
        parent = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
