/*
 * On touch down only, vibrates once and calls toggleAccelerometer on the JoystickPSb; moves,
 * releases and cancels do nothing but are still consumed.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SbResetTouchListener implements View.OnTouchListener {

    // references needed - Joystick Activity
    final JoystickPSb joystick;

    // constant fields required
    private final Vibrator vibrator;
    private final long[] vibratePattern;


    SbResetTouchListener(JoystickPSb joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(final View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            // touch down code
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                joystick.toggleAccelerometer();
                break;
        }
        // Returning true for every action keeps the gesture here, and since a gesture has one
        // down, each press toggles once.
        return true;
    }
}
