/*
 * Cancels the dialog whose button it is set on, holding the given AddServerClickListener as its
 * owner.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class TutorialAddServerCancelListener implements DialogInterface.OnClickListener {
    final AddServerClickListener owner;

    TutorialAddServerCancelListener(AddServerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Exceptions thrown by cancel are swallowed.
        try {
            dialog.cancel();
        } catch (Exception e) {
        }
    }
}
