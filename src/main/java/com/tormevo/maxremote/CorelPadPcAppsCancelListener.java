/*
 * Closes the CorelPad PC apps menu when its Cancel button is tapped, and sends nothing.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class CorelPadPcAppsCancelListener implements DialogInterface.OnClickListener {
    final CorelPadPcAppsMenuListener menu;

    CorelPadPcAppsCancelListener(CorelPadPcAppsMenuListener menu) {
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int value) {
        dialog.dismiss();
    }
}
