/*
 * Handles a settings preference click by opening the address in R.string.url_mais_aplicativos with
 * an ACTION_VIEW intent started from ConfiguracoesUsuario.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens the store page with the maker's other apps (R.string.url_mais_aplicativos).
 */
class MoreAppsListener implements Preference.OnPreferenceClickListener {

	final ConfiguracoesUsuario settings;

	MoreAppsListener(ConfiguracoesUsuario settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getString(R.string.url_mais_aplicativos))));
		// Returning false reports the click as not handled by this listener.
		return false;
	}
}
