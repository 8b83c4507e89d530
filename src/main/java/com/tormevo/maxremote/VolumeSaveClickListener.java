/*
 * Saves the seek bar's progress as the "vibrar_remote" string in the private "maxRemote"
 * preferences when a dialog button is clicked.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;

class VolumeSaveClickListener implements DialogInterface.OnClickListener {

	final VibrationIntensityListener activity;
	private final SeekBar seekBar;

	VolumeSaveClickListener(VibrationIntensityListener activity, SeekBar seekBar) {
		this.activity = activity;
		this.seekBar = seekBar;
	}

	/**
	 * which is not checked, so any button this listener is attached to saves.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// saves the shared preferences for later use
		SharedPreferences.Editor editor = activity.settings
				.getSharedPreferences("maxRemote", Context.MODE_PRIVATE).edit();

		// Stored as text, e.g. progress 40 becomes "40", so readers must parse it back.
		editor.putString("vibrar_remote", String.valueOf(seekBar.getProgress()));
		editor.commit();
	}
}
