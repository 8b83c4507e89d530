/*
 * Cancel button handler for a Navegador dialog: it closes the dialog and saves 1 under the key
 * exibirmensagemmouse2 through the editor it was given.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class MouseMessageCancelListener implements DialogInterface.OnClickListener {

    final Navegador navegador;
    private final SharedPreferences.Editor editor;

    MouseMessageCancelListener(Navegador paramView, SharedPreferences.Editor paramEditor) {
        this.navegador = paramView;
        this.editor = paramEditor;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.cancel();
        // commit writes the value synchronously before returning, so the flag is stored even if
        // the activity closes right after.
        this.editor.putInt("exibirmensagemmouse2", 1);
        this.editor.commit();
    }
}
