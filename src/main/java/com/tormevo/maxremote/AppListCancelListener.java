/*
 * Cancel button of the application list dialog built by VibrateAppListListener; it dismisses the
 * dialog and leaves the Power screen open.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class AppListCancelListener implements DialogInterface.OnClickListener
{
    final VibrateAppListListener parent;

    AppListCancelListener(VibrateAppListListener listener)
    {
        parent = listener;
    }

    @Override
    public void onClick(final DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
