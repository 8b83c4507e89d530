/*
 * Handles the Cancel button of the PC app dialog by dismissing it, without sending any command.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class YouTubePcAppListCancelListener implements DialogInterface.OnClickListener {
    YouTubePcAppListListener parent;

    YouTubePcAppListCancelListener(YouTubePcAppListListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
