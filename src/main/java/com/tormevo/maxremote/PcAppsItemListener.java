package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.util.Log;

class PcAppsItemListener implements DialogInterface.OnClickListener {
    final KeypadPcAppsMenuListener menu;

    PcAppsItemListener(KeypadPcAppsMenuListener menu) {
        this.menu = menu;
    }

    /**
     * Sends the "d"-prefixed command at the tapped index in entryValues.
     */
    public void onClick(DialogInterface dialog, int item) {
        dialog.dismiss();
        menu.keypad.comunica.setPendingMsg2("d" + menu.keypad.entryValues[item]);

        // Logs the tapped label. An index beyond entries would throw here.
        Log.i("OBJ Lidta", " " + dialog + " " + menu.keypad.entries[item] + " ");
    }
}
