/*
 * A click plays the vibration pattern once and then opens the EntradaBasica activity from the
 * CorelPad screen.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

class CorelPadEntradaClickListener implements View.OnClickListener {

    CorelPadEntradaClickListener(CorelPad pad2, Vibrator vibrator, long[] patron) {
        pad = pad2;
        this.vibrator = vibrator;
        this.patron = patron;
    }

    @Override
    public void onClick(View v) {
        // The -1 repeat index plays the pattern one time only.
        vibrator.vibrate(patron, -1);
        // The intent is built on the pad's base context, and the pad itself starts the activity.
        pad.startActivity(new Intent(pad.getBaseContext(), EntradaBasica.class));
    }

    final CorelPad pad;
    private final Vibrator vibrator;
    private final long[] patron;

}
