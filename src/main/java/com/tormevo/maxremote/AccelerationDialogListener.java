/*
 * Saves the seek bar's current position as the acceleration setting when the dialog button this
 * listener is attached to is clicked.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;

class AccelerationDialogListener implements DialogInterface.OnClickListener {
  final AccelerationPreferenceClickListener screen;
  private final SeekBar seekBar;

  AccelerationDialogListener(final AccelerationPreferenceClickListener screen, final SeekBar seekBar) {
    this.screen = screen;
    this.seekBar = seekBar;
  }

  /**
   * The button index is ignored. Progress is stored as a decimal string under "aceleracao" in the
   * private "maxRemote" preferences, so readers must parse it back to a number.
   */
  @Override
  public void onClick(final DialogInterface dialog, final int which) {
    final SharedPreferences prefs = screen.settings.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putString("aceleracao", String.valueOf(seekBar.getProgress()));
    editor.commit();
  }
}
