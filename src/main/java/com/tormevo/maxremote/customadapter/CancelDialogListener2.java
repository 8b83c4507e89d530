package com.tormevo.maxremote.customadapter;

import android.content.DialogInterface;

/**
 * Negative-button handler that only cancels the dialog. The owner is left untouched.
 */
class CancelDialogListener2 implements DialogInterface.OnClickListener {

    final MainServidores owner;

    CancelDialogListener2(MainServidores owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
