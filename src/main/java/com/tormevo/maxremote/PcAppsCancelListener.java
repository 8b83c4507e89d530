/*
 * Closes the Teclado PC apps menu when its Cancel button is tapped, and sends nothing.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class PcAppsCancelListener implements DialogInterface.OnClickListener {
    final KeypadPcAppsMenuListener menu;

    PcAppsCancelListener(KeypadPcAppsMenuListener menu) {
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int value) {
        dialog.dismiss();
    }
}
