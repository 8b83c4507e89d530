/*
 * Numpad button handler that vibrates and queues the a44 and b44 messages on Numpad's link.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SendA44B44Listener implements View.OnClickListener {

    final Numpad numpad;
    private final Vibrator vibrator;
    private final long[] vibratePattern;

    SendA44B44Listener(Numpad paramView, Vibrator paramVibrator, long[] paramArrayOfLong) {
        this.numpad = paramView;
        this.vibrator = paramVibrator;
        this.vibratePattern = paramArrayOfLong;
    }

    public void onClick(View paramView) {
        // Repeat index -1 plays the pattern once; the array is the caller's own, since the
        // constructor keeps the reference without copying.
        this.vibrator.vibrate(this.vibratePattern, -1);
        // No UDP path here: link gets a44 in slot 1, then b44 in slot 5.
        this.numpad.link.setPendingMsg1("a44");
        this.numpad.link.setPendingMsg5("b44");
    }
}
