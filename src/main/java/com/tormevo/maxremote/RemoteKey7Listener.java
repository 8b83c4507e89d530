/*
 * Vibrates once, then asks the RemotePersonalizado screen to send the command set for button 7; a
 * repeat index of -1 keeps the vibration from looping.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class RemoteKey7Listener implements View.OnClickListener {
    private final Vibrator vibrator;
    private final long[] vibrationPattern;
    final RemotePersonalizado remote;

    RemoteKey7Listener(RemotePersonalizado remote, Vibrator vibrator, long[] pattern) {
        this.remote = remote;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        remote.sendButtonCommand(7);
    }
}
