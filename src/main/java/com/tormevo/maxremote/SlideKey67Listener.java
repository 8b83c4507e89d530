/*
 * Vibrates once, then queues code "67" twice on the Slide connection: "a67" through setPendingMsg1
 * and "b67" through setPendingMsg5, so the same code goes out with both prefixes.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SlideKey67Listener implements View.OnClickListener {
    private final Vibrator vibrator;
    private final long[] vibrationPattern;
    final Slide activity;

    SlideKey67Listener(Slide activity, Vibrator vibrator, long[] pattern) {
        this.activity = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        activity.comunica.setPendingMsg1("a67");
        activity.comunica.setPendingMsg5("b67");
    }
}
