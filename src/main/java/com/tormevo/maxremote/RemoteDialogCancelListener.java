/*
 * Cancels the dialog when its button is clicked; unlike a plain dismiss, cancel also fires any
 * cancel listener set on the dialog.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class RemoteDialogCancelListener implements DialogInterface.OnClickListener {
    final PersonalizarRemote remote;

    RemoteDialogCancelListener(PersonalizarRemote remote) {
        this.remote = remote;
    }


    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
