/*
 * Closes the Teclado apps menu when its Cancel button is tapped, and starts no other screen.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class AppsMenuCancelListener implements DialogInterface.OnClickListener {
    final KeypadAppsMenuListener menu;

    AppsMenuCancelListener(KeypadAppsMenuListener menu) {
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int value) {
        dialog.dismiss();
    }
}
