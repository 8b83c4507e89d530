package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class CorelPadPress118Listener implements android.view.View.OnClickListener {
    final CorelPad pad;
    private final Vibrator vibrator;
    private final long[] pattern;

    CorelPadPress118Listener(CorelPad pad, Vibrator vibrator, long[] pattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    /**
     * Sends the 118 pair: "a118" through slot 1, then "b118" through slot 5, in that order.
     */
    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);
        pad.conexao.setPendingMsg1("a118");
        pad.conexao.setPendingMsg5("b118");
    }
}
