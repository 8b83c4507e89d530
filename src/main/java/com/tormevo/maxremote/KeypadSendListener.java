/*
 * Buzzes and sends the typed text as one "c"-prefixed message in slot 1, then empties the field.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class KeypadSendListener implements android.view.View.OnClickListener {
    final Teclado keypad;
    private final Vibrator vibrator;
    private final long[] pattern;

    KeypadSendListener(Teclado keypad, Vibrator vibrator, long[] pattern) {
        this.keypad = keypad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);
        // The text is read before the clear below. Empty input still sends the single letter "c".
        keypad.comunica.setPendingMsg1("c" + keypad.edtTexto.getText());
        keypad.edtTexto.setText("");
    }
}
