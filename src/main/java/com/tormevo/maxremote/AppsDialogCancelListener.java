/*
 * Dismisses the dialog it is attached to when its button is clicked, whatever button index
 * arrives.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class AppsDialogCancelListener implements DialogInterface.OnClickListener {
    final NumpadAppsButtonListener appsButtonListener;

    AppsDialogCancelListener(NumpadAppsButtonListener appsButtonListener) {
        this.appsButtonListener = appsButtonListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
