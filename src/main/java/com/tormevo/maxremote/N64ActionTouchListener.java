/*
 * Turns a press on the JoystickN64 action control into a call to toggleAccelerometer, with one
 * vibration as feedback. The toggle fires on the press, not on release.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Calls toggleAccelerometer once per press. Moves and releases are consumed but do nothing.
 */
class N64ActionTouchListener implements View.OnTouchListener {

    private final Vibrator vibrator;
    private final long[] vibratePattern;
    final JoystickN64 joystick;

    N64ActionTouchListener(JoystickN64 joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                joystick.toggleAccelerometer();
                break;
        }
        // Returning true claims the whole gesture, so the later move and up events also arrive
        // here and are swallowed.
        return true;
    }
}
