/*
 * Cancel-button handler for the PC application list dialog that PsPadPcAppListClickListener
 * builds; a click only dismisses that dialog.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class PcAppListCancelClickListener implements DialogInterface.OnClickListener {

    PcAppListCancelClickListener(PsPadPcAppListClickListener pcAppListClickListener) {
        owner = pcAppListClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }

    /**
     * Holds the listener that built the dialog; onClick does not read it.
     */
    final PsPadPcAppListClickListener owner;

}
