package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class CorelPadPress88Listener implements android.view.View.OnClickListener {
    final CorelPad pad;
    private final Vibrator vibrator;
    private final long[] pattern;

    CorelPadPress88Listener(CorelPad pad, Vibrator vibrator, long[] pattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    /**
     * Sends the 88 pair: "a88" through slot 1, then "b88" through slot 5, in that order.
     */
    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);
        pad.conexao.setPendingMsg1("a88");
        pad.conexao.setPendingMsg5("b88");
    }
}
