/*
 * A click plays the vibration pattern once, then hands the string "e17" to the PsPad's comunica
 * object through setPendingMsg1.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class PsPadE17ClickListener implements View.OnClickListener {

    PsPadE17ClickListener(PsPad pad2, Vibrator vibrator, long[] patron) {
        pad = pad2;
        this.vibrator = vibrator;
        this.patron = patron;
    }

    @Override
    public void onClick(View v) {
        // The -1 repeat index keeps the pattern from looping.
        vibrator.vibrate(patron, -1);
        pad.comunica.setPendingMsg1("e17");
    }

    final PsPad pad;
    private final Vibrator vibrator;
    private final long[] patron;

}
