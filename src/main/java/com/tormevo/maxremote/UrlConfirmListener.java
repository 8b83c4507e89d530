/*
 * Ok button handler of the web address dialog: it checks the typed text and queues it with a d
 * prefix on linku when udog is set, or on link otherwise.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class UrlConfirmListener implements DialogInterface.OnClickListener {

    final OpenUrlDialogListener owner;
    private final EditText text;

    UrlConfirmListener(OpenUrlDialogListener paramRegistroFragment, EditText paramEditText) {
        this.owner = paramRegistroFragment;
        this.text = paramEditText;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        String str1 = this.text.getText().toString().trim();
        if (str1.startsWith("www")) {
            String str2 = str1.replace(" ", "");
            if (owner.navegador.udog) {
                owner.navegador.linku.setPendingMsg1("d" + str2);
                return;
            }
            owner.navegador.link.setPendingMsg1("d" + str2);
            return;
        }
        Toast.makeText(owner.navegador.getApplicationContext(), R.string.formatoendereco, 0).show();
    }
}
