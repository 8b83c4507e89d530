/*
 * Shows or hides the on-screen keyboard over the CorelPad screen when its button is clicked, after
 * a buzz.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class CorelPadToggleInputListener implements android.view.View.OnClickListener {
    final CorelPad pad;
    private final Vibrator vibrator;
    private final long[] pattern;

    CorelPadToggleInputListener(CorelPad pad, Vibrator vibrator, long[] pattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);
        // The manager is fetched again on each click and stored on the pad, replacing any earlier
        // value.
        pad.inputMethodManager = (InputMethodManager) pad.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggling shows the keyboard if it is hidden and hides it if it is showing.
        pad.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
