/*
 * When a preference is clicked, the owning settings screen resolves the privacy URL from its
 * resources and starts a view intent for it.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/**
 * Opens the privacy page (R.string.url_privacidade) in the browser.
 */
class PrivacyListener implements Preference.OnPreferenceClickListener {

	final ConfiguracoesUsuario settings;

	PrivacyListener(ConfiguracoesUsuario settings) {
		this.settings = settings;
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getString(R.string.url_privacidade))));
		// Returning false reports the click as unhandled, so the preference's default click
		// handling still runs.
		return false;
	}
}
