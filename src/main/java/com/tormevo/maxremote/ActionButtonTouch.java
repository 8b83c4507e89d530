/*
 * Plays the vibration pattern and calls toggleAccelerometer on the joystick for each finger press
 * on this button; lifts, moves and cancels are consumed with no action.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class ActionButtonTouch implements View.OnTouchListener {
    final Joystick8Botoesb joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    ActionButtonTouch(Joystick8Botoesb joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the vibration pattern once rather than looping it.
                vibrator.vibrate(vibrationPattern, -1);
                joystick.toggleAccelerometer();
                break;
        }
        // Returning true consumes every event, so the rest of the gesture keeps reaching this
        // listener.
        return true;
    }
}
