/*
 * Cancels a dialog shown by Navegador, closing it without queueing anything on either connection.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class NavegadorCancelListener implements DialogInterface.OnClickListener  {
    final Navegador navegador;

    NavegadorCancelListener(Navegador navegador) {
        this.navegador = navegador;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
