package com.tormevo.maxremote;

import android.content.DialogInterface;

/**
 * Closes the PC app list without sending anything.
 */
class PcAppDismissListener2 implements DialogInterface.OnClickListener {
    final PcAppListClickListener2 owner;

    PcAppDismissListener2(PcAppListClickListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
