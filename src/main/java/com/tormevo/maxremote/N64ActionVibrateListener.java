/*
 * Does the same press-to-toggle work for a JoystickN64b, but plays the vibration pattern twice
 * before calling toggleAccelerometer.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Calls toggleAccelerometer once per press. Moves and releases are consumed but do nothing.
 */
class N64ActionVibrateListener implements View.OnTouchListener {

    private final Vibrator vibrator;
    private final long[] vibratePattern;
    final JoystickN64b joystick;

    N64ActionVibrateListener(JoystickN64b joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both calls pass repeat index -1, so each plays the pattern once instead of
                // looping it.
                vibrator.vibrate(vibratePattern, -1);
                vibrator.vibrate(vibratePattern, -1);
                joystick.toggleAccelerometer();
                break;
        }
        // Every event is reported as handled, including the moves and releases that do nothing.
        return true;
    }
}
