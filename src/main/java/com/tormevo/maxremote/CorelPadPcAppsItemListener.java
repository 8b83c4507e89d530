/*
 * Sends the command chosen in the CorelPad PC apps menu to the pad's connection.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class CorelPadPcAppsItemListener implements DialogInterface.OnClickListener {
    final CorelPadPcAppsMenuListener menu;

    CorelPadPcAppsItemListener(CorelPadPcAppsMenuListener menu) {
        this.menu = menu;
    }

    public void onClick(DialogInterface dialog, int item) {
        dialog.dismiss();
        // The tapped index reads unusedCharsB, which CorelPadPcAppsMenuListener fills just before
        // it shows this dialog.
        menu.pad.conexao.setPendingMsg2("d" + menu.pad.unusedCharsB[item]);
    }
}
