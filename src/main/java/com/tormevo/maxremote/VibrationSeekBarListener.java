/*
 * Plays a preview vibration each time the intensity seek bar changes. The bar's progress becomes
 * the length of two pulses 25 ms apart, played once.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.os.Vibrator;
import android.widget.SeekBar;

class VibrationSeekBarListener implements SeekBar.OnSeekBarChangeListener{

    final VibrationIntensityPreferenceListener owner;
    private final SeekBar seekBar;

    VibrationSeekBarListener(VibrationIntensityPreferenceListener owner, SeekBar seekBar) {
        this.owner = owner;
        this.seekBar =  seekBar;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Preview the chosen vibration length
        long[] pattern = {0, (long)this.seekBar.getProgress(), 25,(long)this.seekBar.getProgress(), 25};
        owner.settings.vibrator = (Vibrator) owner.settings.getSystemService(Context.VIBRATOR_SERVICE);
        // Example: progress 40 gives no delay, 40 ms on, 25 ms off, 40 ms on, then 25 ms off.
        owner.settings.vibrator.vibrate(pattern, -1);
    }

    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
