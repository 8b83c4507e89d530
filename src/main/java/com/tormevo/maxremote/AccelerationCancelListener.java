/*
 * Dialog click listener that holds the AccelerationPreferenceClickListener it was created for; its
 * onClick takes no action.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class AccelerationCancelListener implements android.content.DialogInterface.OnClickListener {
    final AccelerationPreferenceClickListener owner;

    AccelerationCancelListener(AccelerationPreferenceClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
