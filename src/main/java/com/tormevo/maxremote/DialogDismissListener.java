/*
 * Closes the server options menu opened by a long press when its Cancel button is pressed; nothing
 * else changes.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
    final ServerLongClickListener parent;

    DialogDismissListener(ServerLongClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
