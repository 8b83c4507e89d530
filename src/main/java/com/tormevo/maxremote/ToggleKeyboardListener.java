/*
 * Numpad button handler that vibrates and then shows or hides the soft keyboard through the system
 * input method service.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ToggleKeyboardListener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    ToggleKeyboardListener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        this.vibrator.vibrate(this.vibratePattern, -1);
        // The manager is fetched on every tap and stored in Numpad's imm field, replacing any
        // earlier value.
        this.numpad.imm = ((InputMethodManager) numpad.getSystemService("input_method"));
        this.numpad.imm.toggleSoftInput(2, 0);
    }
}
