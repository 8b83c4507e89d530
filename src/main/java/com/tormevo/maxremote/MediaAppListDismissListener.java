/*
 * Handles the Cancel button of the dialog opened by MediaAppListClickListener, which passes itself
 * in as owner. A click only closes the dialog and sends nothing.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * MediaAppListDismissListener - (function) quit the menu
 *
 */
class MediaAppListDismissListener implements OnClickListener {

    final MediaAppListClickListener owner;

    MediaAppListDismissListener(MediaAppListClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // User clicked the CANCEL button
        dialog.dismiss();
    }


}
