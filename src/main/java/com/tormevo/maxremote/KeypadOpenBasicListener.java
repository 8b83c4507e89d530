/*
 * Buzzes and opens the EntradaBasica screen on top of Teclado.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

class KeypadOpenBasicListener implements android.view.View.OnClickListener {
    final Teclado keypad;
    private final Vibrator vibrator;
    private final long[] pattern;

    KeypadOpenBasicListener(Teclado keypad, Vibrator vibrator, long[] pattern) {
        this.keypad = keypad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);

        Intent intent = new Intent(keypad.getBaseContext(), EntradaBasica.class);
        // Teclado is not finished here, unlike the apps menu, so it stays on the back stack
        // beneath the new screen.
        keypad.startActivity(intent);
    }
}
