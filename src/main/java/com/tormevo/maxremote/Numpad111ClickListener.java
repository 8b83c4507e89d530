package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

/**
 * Vibra e envia o código de tecla 111
 */
class Numpad111ClickListener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] pattern;

    Numpad111ClickListener(Numpad numpad, Vibrator vibrator, long[] pattern) {
        this.numpad = numpad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View v) {
        // Repeat index -1 plays the pattern once.
        vibrator.vibrate(pattern, -1);
        // The same code goes out twice, first in slot 1 with prefix "a", then in slot 5 with
        // prefix "b".
        numpad.link.setPendingMsg1("a111");
        numpad.link.setPendingMsg5("b111");
    }
}
