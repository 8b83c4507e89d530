/*
 * Cancels the dialog whose button this listener is set on, whatever button index is passed in.
 */
package com.tormevo.maxremote.customadapter;

import android.content.DialogInterface;

class ConnectionErrorCancelListener implements DialogInterface.OnClickListener {

    final MainServidores owner;

    ConnectionErrorCancelListener(MainServidores owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
