/*
 * Handles a row chosen in the PC application list dialog by closing the dialog and passing that
 * row's command to the pad's comunica object.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.util.Log;

class PcAppListItemClickListener implements DialogInterface.OnClickListener {

    PcAppListItemClickListener(PsPadPcAppListClickListener pcAppListClickListener) {
        owner = pcAppListClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // The dialog is closed before the command is passed on, so it goes away even if a later
        // step throws.
        dialog.dismiss();

        // The row index is read from candidates, which the owning listener loaded just before
        // showing the dialog; row 2, for example, passes "d" + candidates[2] to setPendingMsg2.
        owner.pad.comunica.setPendingMsg2("d" + owner.pad.candidates[item]);

        // Logs the dialog and the chosen row's label from suggestions at info level.
        Log.i("OBJ Lidta", " " + dialog + " "
                + owner.pad.suggestions[item] + " ");
    }

    final PsPadPcAppListClickListener owner;

}
