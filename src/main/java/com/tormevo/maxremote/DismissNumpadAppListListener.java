/*
 * Handles the Cancel button of the app list dialog that OpenNumpadAppListListener builds for
 * Numpad, closing it while the Numpad screen stays open.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class DismissNumpadAppListListener implements DialogInterface.OnClickListener {

    final OpenNumpadAppListListener owner;

    DismissNumpadAppListListener(OpenNumpadAppListListener paramRegistroFragment) {
        this.owner = paramRegistroFragment;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
