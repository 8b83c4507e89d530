/*
 * Vibrates once, then queues code "116" twice on the Slide connection: "a116" through
 * setPendingMsg1 and "b116" through setPendingMsg5, so the same code goes out with both prefixes.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SlideKey116Listener implements View.OnClickListener {
    private final Vibrator vibrator;
    private final long[] vibrationPattern;
    final Slide activity;

    SlideKey116Listener(Slide activity, Vibrator vibrator, long[] pattern) {
        this.activity = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        activity.comunica.setPendingMsg1("a116");
        activity.comunica.setPendingMsg5("b116");
    }
}
