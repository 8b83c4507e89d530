/*
 * Buzzes and clears the Teclado text field, and sends nothing to the connection.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class KeypadClearListener implements android.view.View.OnClickListener {
    final Teclado keypad;
    private final Vibrator vibrator;
    private final long[] pattern;

    KeypadClearListener(Teclado keypad, Vibrator vibrator, long[] pattern) {
        this.keypad = keypad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);
        keypad.edtTexto.setText("");
    }
}
