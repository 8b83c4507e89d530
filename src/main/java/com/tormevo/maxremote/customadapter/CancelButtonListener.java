/*
 * Dialog button handler that closes the dialog it belongs to by cancelling it.
 */
package com.tormevo.maxremote.customadapter;

import android.content.DialogInterface;

class CancelButtonListener implements DialogInterface.OnClickListener {

    final ServerManageOptionsListener optionsListener;

    CancelButtonListener(ServerManageOptionsListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An exception from cancelling is caught and dropped, so the click never passes an error
        // back to the dialog.
        try {
            dialog.cancel();
        } catch (Exception ex) {

        }
    }
}
