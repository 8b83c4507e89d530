/*
 * Opens a dialog holding one SeekBar, preset from the saved "precisao" value, each time the
 * preference is clicked. The Ok and Cancel buttons hand off to PrecisionDialogClickListener, which
 * receives the bar, and PrecisionCancelListener.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.LinearLayout;
import android.widget.SeekBar;

class SpeedPrecisionPreferenceListener implements Preference.OnPreferenceClickListener {

    final ConfiguracoesUsuario settings;

    SpeedPrecisionPreferenceListener(ConfiguracoesUsuario settings) {
        this.settings = settings;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        AlertDialog.Builder alert = new AlertDialog.Builder(
                settings);

        alert.setTitle(R.string.pref_precisao);

        LinearLayout line = new LinearLayout(settings);
        line.setOrientation(LinearLayout.VERTICAL);
        final SeekBar sb = new SeekBar(settings);

        // The value is kept as a string with "4" as default; Integer.parseInt throws
        // NumberFormatException if the stored text is not a whole number, and setProgress clamps
        // to the bar's range.
        SharedPreferences savedPrefs = settings.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
        String s = savedPrefs.getString("precisao", "4");

        sb.setProgress(Integer.parseInt(s));
        sb.setPadding(25, 25, 25, 10);
        line.addView(sb);
        alert.setView(line);

        alert.setPositiveButton("Ok", new PrecisionDialogClickListener(this, sb));

        alert.setNegativeButton("Cancel", new PrecisionCancelListener(this));
        alert.show();
        // Returning false reports the click as not handled, so the preference's default click
        // handling still runs.
        return false;
    }
}
