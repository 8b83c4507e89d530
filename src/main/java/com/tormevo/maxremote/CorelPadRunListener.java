/*
 * Buzzes and then hands off to the pad's speech recognition when its button is clicked.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class CorelPadRunListener implements android.view.View.OnClickListener {
    final CorelPad pad;
    private final Vibrator vibrator;
    private final long[] pattern;

    CorelPadRunListener(CorelPad pad, Vibrator vibrator, long[] pattern) {
        this.pad = pad;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    public void onClick(View view) {
        vibrator.vibrate(pattern, -1);
        // CorelPad runs the recognition itself; this listener only starts it.
        pad.startSpeechRecognition();
    }
}
