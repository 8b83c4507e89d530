/*
 * Toggles the accelerometer on the shared joystick with a short vibration each time the view is
 * pressed; release does nothing.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class ClickActionTouchListener implements View.OnTouchListener {
    final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    ClickActionTouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
        joystick = j;
        vibrator = v;
        pattern = p;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the pattern once.
                vibrator.vibrate(pattern, -1);
                joystick.toggleAccelerometer();
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
		// Returning true claims the gesture, so the view keeps receiving its later events.
		return true;
	}
}
