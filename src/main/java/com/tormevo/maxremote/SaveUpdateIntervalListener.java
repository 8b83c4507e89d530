/*
 * Saves the seek bar's current progress as the update interval when the dialog button is clicked.
 * The value is stored as int "atualizacao" in the private "maxRemote" preferences, reached through
 * the settings context of the owning UpdateIntervalClickListener, and is also logged under "ATU".
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.SeekBar;

class SaveUpdateIntervalListener implements DialogInterface.OnClickListener {
    final UpdateIntervalClickListener screen;
    private final SeekBar seekBar;

    SaveUpdateIntervalListener(UpdateIntervalClickListener screen, SeekBar seekBar) {
        this.screen = screen;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // commit() writes the value before returning.
        SharedPreferences.Editor editor = screen.settings.getSharedPreferences("maxRemote", Context.MODE_PRIVATE).edit();
        // Progress is stored as is, with no scaling, so a bar at 25 saves 25.
        editor.putInt("atualizacao", seekBar.getProgress());
        editor.commit();
        Log.d("ATU", "" + seekBar.getProgress());
    }
}
