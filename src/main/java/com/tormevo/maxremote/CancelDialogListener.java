/*
 * Cancels the dialog when its button is pressed; cancel() also runs any cancel listener set on the
 * dialog before closing it.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ServidoresEncontrados activity;

    CancelDialogListener(ServidoresEncontrados activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
