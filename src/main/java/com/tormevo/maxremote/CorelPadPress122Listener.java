/*
 * Handles a pad button. It buzzes once, then queues the 122 key pair on the pad's connection.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class CorelPadPress122Listener implements android.view.View.OnClickListener {
    final CorelPad pad;
    private final Vibrator vibrator;
    private final long[] pattern;

    CorelPadPress122Listener(CorelPad pad, Vibrator vibrator, long[] pattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    /**
     * Sends the 122 pair: first "a122" through slot 1, then "b122" through slot 5.
     */
    public void onClick(View view) {
        // A repeat index of -1 plays the pattern once, without looping.
        vibrator.vibrate(pattern, -1);
        pad.conexao.setPendingMsg1("a122");
        pad.conexao.setPendingMsg5("b122");
    }
}
