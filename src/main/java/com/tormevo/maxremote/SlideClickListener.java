/*
 * Vibrates once per tap, then calls the Slide activity's startVoiceRecognition; nothing is queued
 * for the connection here.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.View;

class SlideClickListener implements View.OnClickListener {
    private final Vibrator vibrator;
    private final long[] vibrationPattern;
    final Slide activity;

    SlideClickListener(Slide activity, Vibrator vibrator, long[] pattern) {
        this.activity = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View v) {
        // A repeat index of -1 plays the pattern a single time instead of looping it.
        vibrator.vibrate(vibrationPattern, -1);
        activity.startVoiceRecognition();
    }
}
