/*
 * A click vibrates once and then calls the PsPad screen's startVoiceRecognition.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class PsPadCloseClickListener implements View.OnClickListener {

    PsPadCloseClickListener(PsPad pad2, Vibrator vibrator, long[] patron) {
        pad = pad2;
        this.vibrator = vibrator;
        this.patron = patron;
    }

    @Override
    public void onClick(View v) {
        // The -1 repeat index plays the pattern one time only.
        vibrator.vibrate(patron, -1);
        pad.startVoiceRecognition();
    }

    final PsPad pad;
    private final Vibrator vibrator;
    private final long[] patron;

}
