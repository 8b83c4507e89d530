/*
 * Shows or hides the on-screen keyboard over Teclado when its button is clicked, after a buzz.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeypadToggleInputListener implements android.view.View.OnClickListener {
    final Teclado keypad;
    private final Vibrator vibrator;
    private final long[] pattern;

    KeypadToggleInputListener(Teclado keypad, Vibrator vibrator, long[] pattern) {
        this.keypad = keypad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);

        // The manager is fetched on each click and stored in the keypad's iMM field.
        keypad.iMM = (InputMethodManager) keypad.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A single call hides the keyboard if it is showing and shows it if it is hidden.
        keypad.iMM.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
