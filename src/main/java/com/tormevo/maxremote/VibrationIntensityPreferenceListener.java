/*
 * Opens a dialog holding one SeekBar for vibration intensity, preset from the "vibrar_joystick"
 * string in the "maxRemote" preferences. The Ok button is handled by SaveVibrationLevelListener
 * with that SeekBar, and Cancel by NoOpDialogListener.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.preference.Preference;
import android.widget.LinearLayout;
import android.widget.SeekBar;

class VibrationIntensityPreferenceListener implements Preference.OnPreferenceClickListener {
	final ConfiguracoesUsuario settings;
	
	VibrationIntensityPreferenceListener(ConfiguracoesUsuario a)
	{
		settings = a;
	}
	
	@Override
	public boolean onPreferenceClick(final Preference arg0) {
		String key = arg0.getKey();
		AlertDialog.Builder alert = new AlertDialog.Builder(
				settings);

		alert.setTitle(R.string.intensidade_vibracao);

		LinearLayout ll = new LinearLayout(
				settings);
		ll.setOrientation(LinearLayout.VERTICAL);
		final SeekBar seekBar = new SeekBar(settings);
		// The stored value must be an integer string or parseInt throws; a missing key reads as
		// "0". Mode 0 is private mode.
		seekBar.setProgress(Integer.parseInt(settings.getSharedPreferences(
				"maxRemote", 0).getString("vibrar_joystick", "0")));

		seekBar.setPadding(25, 25, 25, 10);
		ll.addView(seekBar);

		alert.setView(ll);

		seekBar.setOnSeekBarChangeListener(new VibrationSeekBarListener(this, seekBar));

		

		alert.setPositiveButton("Ok", 
				  new SaveVibrationLevelListener(this, seekBar));


		alert.setNegativeButton("Cancel",
				  new NoOpDialogListener(this));

		alert.show();
		// Returning false leaves the click unhandled, so the preference's default click handling
		// still runs.
		return false;
	}
}
