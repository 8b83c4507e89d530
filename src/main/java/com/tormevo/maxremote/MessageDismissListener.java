/*
 * Closes the dialog and stores 1 under the "exibirmensagempersonalizar" preference key, using the
 * editor that PersonalizarRemote supplies.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class MessageDismissListener implements DialogInterface.OnClickListener {
    final PersonalizarRemote remote;
    private final SharedPreferences.Editor editor;

    MessageDismissListener(PersonalizarRemote remote, SharedPreferences.Editor editor) {
        this.remote = remote;
        this.editor = editor;
    }

 
    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();


        editor.putInt("exibirmensagempersonalizar", 1);
        // commit writes synchronously, so the flag is saved before the click handler returns.
        editor.commit();
    }
}
