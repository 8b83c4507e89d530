/*
 * Cancels the dialog that ExecutarClickListener shows for typing a command, closing it without
 * sending anything.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class ExecutarCancelListener implements DialogInterface.OnClickListener  {

    final ExecutarClickListener parent;

    ExecutarCancelListener(ExecutarClickListener parent) {
        this.parent = parent;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
