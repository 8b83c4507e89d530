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
     * Sends the 117 pair: "a117" through send, then "b117" through sendDirect, in that order.
     */
    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);
        pad.connection.send("a117");
        pad.connection.sendDirect("b117");
    }
}
