/*
 * Ignores the click, so any closing of the dialog is left to the dialog itself.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {
    final VibrationIntensityPreferenceListener owner;

    NoOpDialogListener(VibrationIntensityPreferenceListener owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
