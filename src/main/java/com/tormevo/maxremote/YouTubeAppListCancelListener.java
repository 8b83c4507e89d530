/*
 * Handles the Cancel button of the app list dialog by dismissing it, without sending or launching
 * anything.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class YouTubeAppListCancelListener implements DialogInterface.OnClickListener {

    YouTubeAppListListener parent;

    YouTubeAppListCancelListener(YouTubeAppListListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
