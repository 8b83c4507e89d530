/*
 * A click vibrates once and then toggles the on-screen keyboard, storing the InputMethodManager it
 * uses in the RemotePersonalizado screen's keyboard field.
 */
package com.tormevo.maxremote;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardButtonListener implements View.OnClickListener {

    KeyboardButtonListener(RemotePersonalizado rem, Vibrator vibrador, long[] patron) {
        remote = rem;
        vibrator = vibrador;
        this.patron = patron;
    }

    public void onClick(View v) {
        vibrator.vibrate(patron, -1);
        // The manager is looked up again on every click and written to remote.keyboard before it
        // is used.
        remote.keyboard = (InputMethodManager) remote.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // With SHOW_FORCED and flag 0, toggleSoftInput shows the keyboard when it is hidden and
        // hides it when it is shown.
        remote.keyboard.toggleSoftInput(
                InputMethodManager.SHOW_FORCED, 0);
    }

    final RemotePersonalizado remote;
    private final Vibrator vibrator;
    private final long[] patron;

}
