package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * PcAppDismissListener3 - (function) quit the menu
 */
class PcAppDismissListener3 implements OnClickListener {

    final PcAppListClickListener3 owner;

    PcAppDismissListener3(PcAppListClickListener3 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // User clicked the CANCEL button
        dialog.dismiss();
    }


}
