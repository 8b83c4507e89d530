/*
 * Opens the Sobre screen when the preference is clicked. Returning false means the click is not
 * reported to the preference framework as handled.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;

class OpenAboutPreferenceListener implements OnPreferenceClickListener
{
    final ConfiguracoesUsuario settings;

    OpenAboutPreferenceListener(ConfiguracoesUsuario activity) { settings = activity; }

    public boolean onPreferenceClick(Preference preference)
    {
        settings.startActivity(new Intent(settings.getBaseContext(), Sobre.class));
        return false;
    }
}
