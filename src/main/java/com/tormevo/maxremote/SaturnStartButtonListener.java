/*
 * Calls joystick.toggleAccelerometer once per touch: only ACTION_DOWN vibrates and toggles, and
 * every other action is consumed with no effect, so lifting the finger does not toggle it back.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SaturnStartButtonListener implements View.OnTouchListener {
    final JoystickSaturn joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    SaturnStartButtonListener(JoystickSaturn joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                joystick.toggleAccelerometer();
                break;
        }
        return true;
    }
}
