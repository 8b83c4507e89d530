/*
 * Lets the user feel a vibration strength while dragging a seek bar. Each progress change plays a
 * short pattern, built from the bar's value, through the settings activity's vibrator.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.widget.SeekBar;

class SeekBarVibrateListener implements SeekBar.OnSeekBarChangeListener {
    final VibrationIntensityListener activity;
    private final SeekBar seekBar;

    SeekBarVibrateListener(VibrationIntensityListener activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        long[] vibrationPattern = new long[5];
        // The pattern lists off and on times in milliseconds, starting with a wait of 0. With
        // progress 40 it is 0, 40, 25, 40, 25, so the bar sets the two buzz lengths and the 25 ms
        // gaps stay fixed.
        vibrationPattern[1] = (long) this.seekBar.getProgress();
        vibrationPattern[2] = 25;
        vibrationPattern[3] = (long) this.seekBar.getProgress();
        vibrationPattern[4] = 25;
        activity.settings.vibrator = (Vibrator) activity.settings.getSystemService("vibrator");
        activity.settings.vibrator.vibrate(vibrationPattern, -1);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
