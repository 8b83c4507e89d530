/*
 * Closes the application-list dialog when its Cancel button is pressed; nothing else is sent,
 * started or stored.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class AppListDismissListener implements DialogInterface.OnClickListener {
    final AppListClickListener parent;

    AppListDismissListener(AppListClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
