/*
 * Keeps a VibrationIntensityListener reference, but onClick runs no code, so a dialog click
 * changes nothing.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
    final VibrationIntensityListener dialog;

    DialogClickListener(VibrationIntensityListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface_, int i) {

    }
}
