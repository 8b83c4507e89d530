/*
 * A click plays the vibration pattern once and then opens the EntradaBasica activity from the
 * RemotePersonalizado screen.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

class MouseButtonListener implements View.OnClickListener {

    MouseButtonListener(RemotePersonalizado rem, Vibrator vibrador, long[] patron) {
        remote = rem;
        vibrator = vibrador;
        this.patron = patron;
    }

    public void onClick(View v) {
        // The -1 repeat index plays the pattern one time only.
        vibrator.vibrate(patron, -1);
        // The intent is built on the screen's base context, and the screen itself starts the
        // activity.
        remote.startActivity(new Intent(remote.getBaseContext(), EntradaBasica.class));
    }

    final RemotePersonalizado remote;
    private final Vibrator vibrator;
    private final long[] patron;

}
