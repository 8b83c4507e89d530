package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class CorelPadPress116Listener implements android.view.View.OnClickListener {
    final CorelPad pad;
    private final Vibrator vibrator;
    private final long[] pattern;

    CorelPadPress116Listener(CorelPad pad, Vibrator vibrator, long[] pattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    /**
     * Sends the 116 pair: "a116" through slot 1, then "b116" through slot 5, in that order.
     */
    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);
        pad.conexao.setPendingMsg1("a116");
        pad.conexao.setPendingMsg5("b116");
    }
}
