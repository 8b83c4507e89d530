/*
 * Vibrates once, then queues the same code "121" through two of the connection's pending-message
 * setters, once with prefix "a" and once with prefix "b".
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class CorelPadKeyListener implements View.OnClickListener {
    private final Vibrator vibrator;
    private final long[] vibrationPattern;
    final CorelPad pad;

    CorelPadKeyListener(CorelPad pad, Vibrator vibrator, long[] pattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        pad.conexao.setPendingMsg1("a121");
        pad.conexao.setPendingMsg5("b121");
    }
}
