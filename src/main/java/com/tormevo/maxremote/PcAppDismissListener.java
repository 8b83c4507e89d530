/*
 * Closes the computer-application dialog when its Cancel button is pressed; no command is queued.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class PcAppDismissListener implements DialogInterface.OnClickListener {
    final PcAppListClickListener parent;

    PcAppDismissListener(PcAppListClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
