/*
 * On a preference click, opens a dialog with a seek bar for the update interval, starting from the
 * "atualizacao" value in the "maxRemote" preferences, or 10 when it is unset. Ok hands the bar to
 * SaveUpdateIntervalListener and Cancel goes to NoOpDialogClickListener.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.LinearLayout;
import android.widget.SeekBar;

class UpdateIntervalClickListener implements Preference.OnPreferenceClickListener {
	
	final ConfiguracoesUsuario settings;
	
	UpdateIntervalClickListener(ConfiguracoesUsuario settings) {
		this.settings=settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		AlertDialog.Builder alert = new AlertDialog.Builder(settings);
		alert.setTitle(R.string.pref_atualizacao);
		alert.setMessage(R.string.pref_atualizacao_dica);
		
		LinearLayout container = new LinearLayout(settings);
		container.setOrientation(LinearLayout.VERTICAL);
		
		final SeekBar seekBar = new SeekBar(settings);
		
		SharedPreferences prefs = settings.getSharedPreferences("maxRemote", Activity.MODE_PRIVATE);
		// The bar runs from 0 to 100, so a stored value above 100 shows at the end of the bar.
		seekBar.setMax(100);
		seekBar.setProgress(prefs.getInt("atualizacao", 10));
		seekBar.setPadding(25,25,25,10);
		container.addView(seekBar);

		alert.setView(container);
		alert.setPositiveButton("Ok", new SaveUpdateIntervalListener(this, seekBar));
		alert.setNegativeButton("Cancel", new NoOpDialogClickListener(this));
		alert.show();
		
		// Returning false reports the click as not handled.
		return false;
	}

}
