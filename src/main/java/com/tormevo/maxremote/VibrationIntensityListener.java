package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Opens a dialog with a SeekBar for the vibration length stored under vibrar_remote in maxRemote.
 */
class VibrationIntensityListener implements Preference.OnPreferenceClickListener {
		
		/**
		 * Classe extrna para definir tempo de intensidade da vibração
		 */
	final ConfiguracoesUsuario settings;
	
    VibrationIntensityListener(ConfiguracoesUsuario configuracoes) {
    	settings = configuracoes;
	}

	@Override
		public boolean onPreferenceClick(Preference preference) {
			String key = preference.getKey();
			AlertDialog.Builder alert = new AlertDialog.Builder(settings);

			alert.setTitle(R.string.intensidade_vibracao);
			// Use um LinearLayout para empilhar o SeekBar verticalmente
			LinearLayout layout = new LinearLayout(settings);
			layout.setOrientation(LinearLayout.VERTICAL);
			// Crie o SeekBar
			final SeekBar entrada = new SeekBar(settings);
			// Crie o padrão de entrada
			SharedPreferences vibrateIntensitySave = settings.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
			String vibrateIntensity = vibrateIntensitySave.getString("vibrar_remote","0");
			// The same string is parsed as a long for the vibration pattern, so it must stay a
			// whole number; a non-numeric value throws here.
			entrada.setProgress(Integer.parseInt(vibrateIntensity));
			// Adicione o SeekBar no Layout
			entrada.setPadding(25, 25, 25, 10);
			layout.addView(entrada);
			// Expor a entrada
			alert.setView(layout);

			// Saving is done by the Ok button listener; Cancel only closes the dialog.
			entrada.setOnSeekBarChangeListener(new SeekBarVibrateListener(this, entrada));
			
			alert.setPositiveButton("Ok", new VolumeSaveClickListener(this, entrada));
			alert.setNegativeButton("Cancel", new DialogClickListener(this));

			// Exiba os dados
			alert.show();
			// Returning false leaves the preference's default click handling in place.
			return false;
	}
}
