/*
 * Button handler for the vibration level dialog: it stores the SeekBar's current position in the
 * private maxRemote preferences under vibrar_joystick.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;

class SaveVibrationLevelListener implements DialogInterface.OnClickListener {

    final VibrationIntensityPreferenceListener owner;
    private final SeekBar bar;

    SaveVibrationLevelListener(VibrationIntensityPreferenceListener paramSpinner, SeekBar paramSeekBar) {
        this.owner = paramSpinner;
        this.bar = paramSeekBar;
    }

    public void onClick(DialogInterface paramDialogInterface, int paramInt) {
        // owner.settings supplies the Context that opens the preferences file.
        SharedPreferences.Editor localEditor = owner.settings.getSharedPreferences("maxRemote", Context.MODE_PRIVATE).edit();
        // The int progress is saved as text, so a position of 40 is stored as "40" and readers
        // must parse it back.
        localEditor.putString("vibrar_joystick", String.valueOf(this.bar.getProgress()));
        localEditor.commit();
    }
}
