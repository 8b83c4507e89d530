/*
 * Cancels a dialog shown by MenuPrincipal; its button only closes the dialog and does nothing
 * else.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class PrincipalCancelListener implements DialogInterface.OnClickListener  {

    final MenuPrincipal principal;

    PrincipalCancelListener(MenuPrincipal principal) {
        this.principal = principal;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
