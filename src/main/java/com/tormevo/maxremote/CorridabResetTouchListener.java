/*
 * Handles taps on a JoystickCorridab button. On finger-down it vibrates once and toggles the
 * joystick's accelerometer mode. It ignores every other action.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class CorridabResetTouchListener implements View.OnTouchListener {
    final JoystickCorridab joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    CorridabResetTouchListener(JoystickCorridab joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Vibrate the device
                vibrator.vibrate(vibrationPattern, -1);

                joystick.toggleAccelerometer();

                break;
        }

        // Returning true for every event consumes it, so this view keeps getting the rest of each
        // gesture.
        return true;
    }
}
