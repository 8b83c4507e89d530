/*
 * Sends the command for the chosen PC app entry and logs the label that was picked.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.util.Log;

class YouTubePcAppSelectListener implements DialogInterface.OnClickListener {
    YouTubePcAppListListener parent;
    YouTubePcAppSelectListener(YouTubePcAppListListener parent){
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The value at the tapped position gets a "d" prefix. For example, a value "x" at position
        // 1 is sent as "dx".
        parent.c.conexao.setPendingMsg2("d" + String.valueOf(parent.c.choiceValues[which]));
        Log.i("OBJ Lidta", " " + dialog + " " + String.valueOf(parent.c.choices[which]) + " ");
    }
}
