package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * AppListDismissListener2 - (function) quit the menu
 *
 */
class AppListDismissListener2 implements OnClickListener {

    final AppListClickListener3 owner;

    AppListDismissListener2(AppListClickListener3 owner) {
        this.owner = owner;
    }

    /**
     * This only closes the dialog. Nothing is sent to the PC and the current screen stays open.
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
        // User clicked the CANCEL button
        dialog.dismiss();
    }


}
