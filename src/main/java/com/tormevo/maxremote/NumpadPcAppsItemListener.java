package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.util.Log;

/**
 * Handles a pick in the apps dialog.
 */
class NumpadPcAppsItemListener implements DialogInterface.OnClickListener {
    final NumpadAppsButtonListener appsButtonListener;

    NumpadPcAppsItemListener(NumpadAppsButtonListener appsButtonListener) {
        this.appsButtonListener = appsButtonListener;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // which indexes the choiceSequence set on numpad by the dialog's opener; the command goes out
        // with prefix "d".
        appsButtonListener.numpad.link.setPendingMsg2("d"+String.valueOf(appsButtonListener.numpad.choiceSequence[which]));
        Log.i("OBJ Lidta", " " + dialog + " " +
                String.valueOf(
                        appsButtonListener.numpad.results[which]) + " ");
    }
}
