/*
 * Cancels the EntradaBasica dialog when its button is tapped, and sends no message.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class EntradaBasicaCancelListener implements DialogInterface.OnClickListener {
    final EntradaBasica activity;

    EntradaBasicaCancelListener(EntradaBasica activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
