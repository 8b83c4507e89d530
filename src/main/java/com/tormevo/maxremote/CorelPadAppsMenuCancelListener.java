/*
 * Closes the CorelPad apps menu when its Cancel button is tapped, and leaves the pad screen open.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class CorelPadAppsMenuCancelListener implements DialogInterface.OnClickListener {
    final CorelPadAppsMenuListener menu;

    CorelPadAppsMenuCancelListener(CorelPadAppsMenuListener menu) {
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int value) {
        dialog.dismiss();
    }
}
