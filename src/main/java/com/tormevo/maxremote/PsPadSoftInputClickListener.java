/*
 * A click vibrates once and then toggles the on-screen keyboard, storing the InputMethodManager it
 * uses in the PsPad's inputMethodManager field.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class PsPadSoftInputClickListener implements View.OnClickListener {

    PsPadSoftInputClickListener(PsPad pad2, Vibrator vibrator, long[] patron) {
        pad = pad2;
        this.vibrator = vibrator;
        this.patron = patron;
    }

    @Override
    public void onClick(View v) {
        // The -1 repeat index plays the pattern one time only.
        vibrator.vibrate(patron, -1);
        // The manager is looked up again on every click and written to pad.inputMethodManager
        // before it is used.
        pad.inputMethodManager = (InputMethodManager) pad.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // With SHOW_FORCED and flag 0, toggleSoftInput shows the keyboard when it is hidden and
        // hides it when it is shown.
        pad.inputMethodManager.toggleSoftInput(
                InputMethodManager.SHOW_FORCED, 0);
    }

    final PsPad pad;
    private final Vibrator vibrator;
    private final long[] patron;

}
