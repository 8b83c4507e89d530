/*
 * Buzzes and then starts voice recognition on the keypad screen.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class KeypadVoiceListener implements android.view.View.OnClickListener {
    final Teclado keypad;
    private final Vibrator vibrator;
    private final long[] pattern;

    KeypadVoiceListener(Teclado keypad, Vibrator vibrator, long[] pattern) {
        this.keypad = keypad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);
        // Teclado handles the recognition itself; this listener only starts it.
        keypad.startVoiceRecognition();
    }
}
