package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * MediaPcAppDismissListener - (function) quit the menu
 */
class MediaPcAppDismissListener implements OnClickListener {

    final MediaPcAppListClickListener owner;

    MediaPcAppDismissListener(MediaPcAppListClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // User clicked the CANCEL button
        dialog.dismiss();
    }


}
