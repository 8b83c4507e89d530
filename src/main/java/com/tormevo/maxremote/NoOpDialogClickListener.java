/*
 * Supplies a dialog click listener whose onClick ignores every button and index; it only stores
 * the UpdateIntervalClickListener passed to its constructor.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

/*
 * Does nothing when clicked.
 */
class NoOpDialogClickListener implements
        DialogInterface.OnClickListener {

    final UpdateIntervalClickListener host;


    NoOpDialogClickListener(UpdateIntervalClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface paramDialogInterface,
                        int paramInt) {
    }
}
