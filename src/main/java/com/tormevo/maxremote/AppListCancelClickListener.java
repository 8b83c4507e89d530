/*
 * Cancel-button handler for the application list dialog that PsPadAppListClickListener builds; a
 * click only dismisses that dialog.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class AppListCancelClickListener implements DialogInterface.OnClickListener {

    AppListCancelClickListener(PsPadAppListClickListener appListClickListener) {
        owner = appListClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }

    /**
     * Holds the listener that built the dialog; onClick does not read it.
     */
    final PsPadAppListClickListener owner;

}
