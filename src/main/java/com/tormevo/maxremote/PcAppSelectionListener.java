/*
 * Closes the dialog and queues "d" followed by the command at the chosen position; for example,
 * position 2 holding command "X" queues "dX". The label is only logged.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.util.Log;

class PcAppSelectionListener implements DialogInterface.OnClickListener {
    final PcAppListClickListener parent;

    PcAppSelectionListener(PcAppListClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        parent.activity.comunica.setPendingMsg2("d" + parent.activity.options[which] + "");
        Log.i("OBJ Lidta", " " + dialog + " " + parent.activity.labels[which] + " ");
    }
}
