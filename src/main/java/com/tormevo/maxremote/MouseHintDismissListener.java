/*
 * Closes the mouse hint dialog and stores exibirmensagemmouse2 as 1 through the given editor.
 * commit writes the value at once, so it is kept once this returns.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class MouseHintDismissListener implements DialogInterface.OnClickListener {
    private final SharedPreferences.Editor prefsEditor;
    final EntradaBasica entrada;


    MouseHintDismissListener(EntradaBasica entradaBasica, SharedPreferences.Editor prefsEditor) {
        this.entrada = entradaBasica;
        this.prefsEditor = prefsEditor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        prefsEditor.putInt("exibirmensagemmouse2", 1);
        prefsEditor.commit();
    }
}
