package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class CorelPadPress73Listener implements android.view.View.OnClickListener {
    final CorelPad pad;
    private final Vibrator vibrator;
    private final long[] pattern;

    CorelPadPress73Listener(CorelPad pad, Vibrator vibrator, long[] pattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    /**
     * Sends the 73 pair: "a73" through slot 1, then "b73" through slot 5, in that order.
     */
    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);
        pad.conexao.setPendingMsg1("a73");
        pad.conexao.setPendingMsg5("b73");
    }
}
