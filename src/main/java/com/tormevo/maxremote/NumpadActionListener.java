/*
 * Button handler on Numpad that gives haptic feedback and then calls Numpad's
 * startVoiceRecognitionActivity.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class NumpadActionListener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    NumpadActionListener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        // A repeat index of -1 plays vibratePattern once instead of looping it.
        this.vibrator.vibrate(this.vibratePattern, -1);
        this.numpad.startVoiceRecognitionActivity();
    }
}
