/*
 * Opens the ConfigurarTeclas key configuration activity when its preference on the
 * ConfiguracoesUsuario screen is clicked, after logging that preference's key.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.util.Log;

import com.tormevo.maxremote.customadapter.ConfigurarTeclas;

/**
 * OpenKeyConfigListener - open the key configurations
 */
class OpenKeyConfigListener implements OnPreferenceClickListener {

    final ConfiguracoesUsuario settings;

    OpenKeyConfigListener(ConfiguracoesUsuario settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference x_prefer) {

        // Uses the same log tag as OpenBasicInputPrefListener, so clicks from both preferences
        // appear together.
        Log.d("wwwwwwwwwww", "Key " + x_prefer.getKey());

        // Open Key
        Intent x_intent = new Intent(settings.getApplicationContext(),
                ConfigurarTeclas.class);

        // open the class
        settings.startActivity(x_intent);

        // False marks the click as not consumed, letting any other click handling for the
        // preference proceed.
        return false;
    }


}
