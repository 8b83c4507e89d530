/*
 * A click gives one vibration from the pattern, then has the RemotePersonalizado screen send
 * button command 8.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class Button8ClickListener implements View.OnClickListener {

    Button8ClickListener(RemotePersonalizado rem, Vibrator vibrador, long[] patron) {
        remote = rem;
        vibrator = vibrador;
        this.patron = patron;
    }

    public void onClick(View v) {
        // Passing -1 as the repeat index stops the pattern from looping.
        vibrator.vibrate(patron, -1);
        remote.sendButtonCommand(8);
    }

    final RemotePersonalizado remote;
    private final Vibrator vibrator;
    private final long[] patron;

}
