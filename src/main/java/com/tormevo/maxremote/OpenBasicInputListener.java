/*
 * Vibrates once and starts the EntradaBasica screen on top of the Slide activity; unlike
 * AppSelectionListener, this does not finish Slide, so going back returns to it.
 */
package com.tormevo.maxremote;

import android.content.Intent;
import android.os.Vibrator;
import android.view.View;

class OpenBasicInputListener implements View.OnClickListener {
    private final Vibrator vibrator;
    private final long[] vibrationPattern;
    final Slide activity;

    OpenBasicInputListener(Slide activity, Vibrator vibrator, long[] pattern) {
        this.activity = activity;
        this.vibrator = vibrator;
        this.vibrationPattern = pattern;
    }

    @Override
    public void onClick(View v) {
        vibrator.vibrate(vibrationPattern, -1);
        activity.startActivity(new Intent(activity.getBaseContext(), EntradaBasica.class));
    }
}
