/*
 * Calls alternaAcelerometro on the shared JoystickTiro2 once per finger-down, right after playing
 * the vibration pattern a single time (repeat index -1); moves, lifts and cancels do nothing, but
 * onTouch still returns true so the view keeps receiving the gesture.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class ActionPressListener implements View.OnTouchListener {

    final JoystickTiro2 joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    ActionPressListener(JoystickTiro2 joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                joystick.alternaAcelerometro();
                break;
        }
        return true;
    }
}
