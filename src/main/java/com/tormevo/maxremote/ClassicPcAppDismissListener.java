/*
 * Handles the Cancel button of the PC application dialog that ClassicPcAppListClickListener
 * builds, closing that dialog without queuing any message on the connection.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

/**
 * ClassicPcAppDismissListener - (function) quit the menu
 */
class ClassicPcAppDismissListener implements OnClickListener {

    final ClassicPcAppListClickListener owner;


    ClassicPcAppDismissListener(ClassicPcAppListClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // User clicked the CANCEL button
        dialog.dismiss();
    }


}
