/*
 * Handles the Cancel button of the PC app dialog by dismissing it, without sending any command.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class VlcPcAppListCancelListener implements DialogInterface.OnClickListener {
    VlcPcAppListListener parent;

    VlcPcAppListCancelListener(VlcPcAppListListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
