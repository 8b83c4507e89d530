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
     * Sends the 73 pair: "a73" through send, then "b73" through sendDirect, in that order.
     */
    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);
        pad.connection.send("a73");
        pad.connection.sendDirect("b73");
    }
}
