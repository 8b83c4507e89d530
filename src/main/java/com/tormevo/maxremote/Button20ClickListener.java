/*
 * A click plays the vibration pattern once, then asks the RemotePersonalizado screen to send
 * button command 20.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class Button20ClickListener implements View.OnClickListener {

    Button20ClickListener(RemotePersonalizado rem, Vibrator vibrador, long[] patron) {
        remote = rem;
        vibrator = vibrador;
        this.patron = patron;
    }

    @Override
    public void onClick(View v) {
        // A repeat index of -1 plays the pattern a single time instead of looping it.
        vibrator.vibrate(patron, -1);
        remote.sendButtonCommand(20);
    }

    final RemotePersonalizado remote;
    private final Vibrator vibrator;
    private final long[] patron;

}
