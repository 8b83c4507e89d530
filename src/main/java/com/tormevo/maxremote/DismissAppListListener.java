/*
 * Handles the Cancel button of the app list dialog that OpenAppListListener builds for Navegador:
 * the dialog closes and no app is started.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class DismissAppListListener implements DialogInterface.OnClickListener {

    final OpenAppListListener owner;

    DismissAppListListener(OpenAppListListener paramRegistroFragment) {
        this.owner = paramRegistroFragment;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
