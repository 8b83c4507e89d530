/*
 * Closes the dialog it is attached to and does nothing else with the button index. It uses dismiss
 * rather than cancel, so a cancel listener on that dialog is not triggered.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final EntradaBasicaAppListClickListener owner;

    DismissDialogListener(EntradaBasicaAppListClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
