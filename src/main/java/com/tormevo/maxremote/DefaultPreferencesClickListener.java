/*
 * Resets three stored settings in the private "maxRemote" preferences to fixed values each time
 * the attached preference is tapped.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.util.Log;

class DefaultPreferencesClickListener implements Preference.OnPreferenceClickListener{
    ConfiguracoesUsuario c;

    DefaultPreferencesClickListener(ConfiguracoesUsuario c){
        this.c = c;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Log.d("wwwwwwwwwww", "Key " + preference.getKey() );
        SharedPreferences.Editor userdata = c.getSharedPreferences("maxRemote", Context.MODE_PRIVATE)
                .edit();
        // Two values are written as strings and one as an int, so readers must use getString and
        // getInt to match.
        userdata.putString("precisao", "4");
        userdata.putString("aceleracao", "5");
        userdata.putInt("atualizacao", 10);
        userdata.commit();
        // Returning false leaves the click unhandled, so the preference's own click behaviour
        // still runs.
        return false;
    }
}
