package com.tormevo.maxremote;

import android.content.DialogInterface;

/**
 * Closes the app picker without acting.
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final AppListClickListener2 owner;

    DismissDialogListener(AppListClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
