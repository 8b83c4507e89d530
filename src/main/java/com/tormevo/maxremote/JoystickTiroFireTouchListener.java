/*
 * Toggles the joystick's accelerometer on each touch-down, after one vibration; moves, ups and
 * cancels are consumed with no effect.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class JoystickTiroFireTouchListener implements android.view.View.OnTouchListener {
    final JoystickTiro joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    JoystickTiroFireTouchListener(JoystickTiro joystickTiro, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystickTiro;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.vibrator.vibrate(this.vibrationPattern, -1);
                // This is the switch's last case, so no break is needed; the true returned below
                // keeps later events of the gesture here, where they are ignored.
                this.joystick.toggleAccelerometer();
        }
        return true;
    }
}
