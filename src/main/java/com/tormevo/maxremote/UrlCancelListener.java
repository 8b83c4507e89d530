/*
 * Cancel button handler of the web address dialog from OpenUrlDialogListener; it cancels the
 * dialog and sends nothing.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class UrlCancelListener implements DialogInterface.OnClickListener {

    final OpenUrlDialogListener owner;

    UrlCancelListener(OpenUrlDialogListener paramRegistroFragment) {
        this.owner = paramRegistroFragment;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.cancel();
    }
}
