/*
 * Handles the Cancel button of the app list dialog by dismissing it, without sending or launching
 * anything.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class VlcAppListCancelListener implements DialogInterface.OnClickListener {
    VlcAppListListener parent;

    VlcAppListCancelListener(VlcAppListListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
