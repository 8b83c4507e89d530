package com.tormevo.maxremote;

import android.content.DialogInterface;

class NoOpDialogClickListener2 implements android.content.DialogInterface.OnClickListener {
    final AccelerationPreferenceClickListener owner;

    NoOpDialogClickListener2(AccelerationPreferenceClickListener owner) {
        this.owner = owner;
    }

    /**
     * Takes no action for any button; both arguments are ignored.
     */
    public void onClick(DialogInterface dialog, int which) {
    }
}
