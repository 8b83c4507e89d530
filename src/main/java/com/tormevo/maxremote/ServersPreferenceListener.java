/*
 * Opens the ListarServidores screen when the preference is clicked, building the intent from the
 * ConfiguracoesUsuario object's base context and starting it from that object.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.preference.Preference;

import com.tormevo.maxremote.customadapter.ListarServidores;

class ServersPreferenceListener implements Preference.OnPreferenceClickListener {

	final ConfiguracoesUsuario settings;

	ServersPreferenceListener(final ConfiguracoesUsuario settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {

		Intent quickstartIntent = new Intent(this.settings.getBaseContext(), ListarServidores.class);
		this.settings.startActivity(quickstartIntent);
		// Returning false reports the click as not handled, so the preference's default click
		// handling still runs.
		return false;
	}
}
