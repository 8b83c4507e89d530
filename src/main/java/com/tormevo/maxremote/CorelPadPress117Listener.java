package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class CorelPadPress117Listener implements android.view.View.OnClickListener {
    final CorelPad pad;
    private final Vibrator vibrator;
    private final long[] pattern;

    CorelPadPress117Listener(CorelPad pad, Vibrator vibrator, long[] pattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    /**
     * Sends the 117 pair: "a117" through slot 1, then "b117" through slot 5, in that order.
     */
    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);
        pad.conexao.setPendingMsg1("a117");
        pad.conexao.setPendingMsg5("b117");
    }
}
