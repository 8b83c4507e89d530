/*
 * Opens the EntradaBasica activity when its preference on the ConfiguracoesUsuario screen is
 * clicked, logging that preference's key first.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.util.Log;

/**
 *OpenBasicInputPrefListener - open the basic entry class
 */
class OpenBasicInputPrefListener implements OnPreferenceClickListener {

    final ConfiguracoesUsuario settings;

    OpenBasicInputPrefListener(ConfiguracoesUsuario settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference x_prefer) {

        Log.d("wwwwwwwwwww", "Key " + x_prefer.getKey());

        // Open Key
        Intent x_intent = new Intent(settings.getApplicationContext(),
                EntradaBasica.class);

        // open the class
        settings.startActivity(x_intent);

        // Returning false reports the click as not consumed, so the preference's own click
        // handling can still run after the activity is started.
        return false;
    }


}
