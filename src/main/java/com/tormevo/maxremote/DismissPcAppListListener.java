/*
 * Handles the Cancel button of the PC app list dialog from OpenPcAppListListener; it closes the
 * dialog and queues no command on any link.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class DismissPcAppListListener implements DialogInterface.OnClickListener {

    final OpenPcAppListListener owner;

    DismissPcAppListListener(OpenPcAppListListener paramRegistroFragment) {
        this.owner = paramRegistroFragment;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
