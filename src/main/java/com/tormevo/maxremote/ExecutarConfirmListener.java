/*
 * Reads the command typed into the dialog and trims surrounding whitespace. If anything is left,
 * it is queued with a "d" prefix in slot 2 of MenuPrincipal's connection; otherwise an error toast
 * is shown.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class ExecutarConfirmListener implements DialogInterface.OnClickListener  {

    final ExecutarClickListener parent;
    private final EditText input;

    ExecutarConfirmListener(ExecutarClickListener parent, EditText input) {
        this.parent = parent;
        this.input = input;
    }

    public void onClick(DialogInterface dialog, int which) {
        String comando = input.getText().toString();
        comando = comando.trim();
        if(!comando.equals("")){
            // Example: input "  notepad " is queued as "dnotepad". The connection was created by
            // ExecutarClickListener before this dialog opened.
            parent.principal.connection.setPendingMsg2("d" + comando);
        }else{
            Toast.makeText(parent.principal.getApplicationContext(), R.string.Executarerro,Toast.LENGTH_SHORT).show();
        }
    }
}
