/*
 * On each touch-down, vibrates the pattern once and calls toggleAccelerometer on the
 * Joystick8Botoes screen; moves, lifts and cancels are swallowed.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class ResetTouchListener implements View.OnTouchListener {

    final Joystick8Botoes buttons;
    private final Vibrator vibrator;
    private final long[] pattern;

    ResetTouchListener (Joystick8Botoes buttons, Vibrator vibrator,
                        long[] pattern) {
        this.buttons = buttons;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                buttons.toggleAccelerometer();
                break;
            default:
                break;
        }
        // Returning true for every action means the view's own onTouchEvent is never called for
        // these events.
        return true;
    }

}
