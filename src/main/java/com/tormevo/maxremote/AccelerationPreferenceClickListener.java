/*
 * Opens a dialog with one SeekBar when the acceleration preference is clicked, preset from the
 * saved acceleration value. The OK and Cancel buttons each get a separate listener built from this
 * listener, and OK also gets the bar.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.LinearLayout;
import android.widget.SeekBar;

class AccelerationPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final ConfiguracoesUsuario settings;

    AccelerationPreferenceClickListener(ConfiguracoesUsuario s) {
        settings = s;
    }

    @Override
    public boolean onPreferenceClick(Preference aceleracao) {
        // settings serves as the Context for the dialog, its layout and the SeekBar.
        final AlertDialog.Builder accelerationBuilder = new AlertDialog.Builder(settings);
        accelerationBuilder.setTitle(R.string.pref_aceleracao);
        final LinearLayout llmain = new LinearLayout(settings);
        llmain.setOrientation(LinearLayout.VERTICAL);
        final SeekBar sb = new SeekBar(settings);
        final SharedPreferences Prefs
                = settings.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);

        // The value is stored as a string under "aceleracao" in the private "maxRemote"
        // preferences and defaults to "2". A stored string that is not an integer makes parseInt
        // throw.
        sb.setProgress(Integer.parseInt(Prefs.getString("aceleracao", "2")));
        sb.setPadding(25, 25, 25, 10);

        llmain.addView(sb);

        accelerationBuilder.setView(llmain);
        accelerationBuilder.setPositiveButton("Ok",
                new AccelerationDialogListener(this, sb));
        accelerationBuilder.setNegativeButton("Cancel", new AccelerationCancelListener(this));
        accelerationBuilder.show();

        // Returning false leaves the click unhandled, so the preference's default click handling
        // still runs.
        return false;
    }
}
