package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class CorelPadPress90Listener implements android.view.View.OnClickListener {
    final CorelPad pad;
    private final Vibrator vibrator;
    private final long[] pattern;

    CorelPadPress90Listener(CorelPad pad, Vibrator vibrator, long[] pattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    /**
     * Sends the 90 pair: "a90" through slot 1, then "b90" through slot 5, in that order.
     */
    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);
        pad.conexao.setPendingMsg1("a90");
        pad.conexao.setPendingMsg5("b90");
    }
}
