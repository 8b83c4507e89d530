/*
 * Turns touches on buttonL1 into messages for joystick.keys[16]: touch down vibrates, queues "a"
 * plus the key through setPendingMsg3 and shows the small square pressed image, and touch up
 * queues "b" plus the key through setPendingMsg7 and clears the background.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

// presses and releases key 16 while its button is held
class SbSquareSmallButton16TouchListener implements View.OnTouchListener {

    // references needed - Joystick Activity
    final JoystickPSb joystick;

    // constant fields required
    private final Vibrator vibrator;
    private final long[] vibratePattern;


    SbSquareSmallButton16TouchListener(JoystickPSb joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(final View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            // touch down code
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the pattern once.
                vibrator.vibrate(vibratePattern, -1);
                joystick.connection.setPendingMsg3("a" + joystick.keys[16]);
                joystick.buttonL1.setBackgroundResource(R.drawable.quadradinho_down);
                break;
            // Cancel falls through to the release code so the key is not left held, unless there
            // is no connection.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.connection == null)
                    break;
            // touch up code
            case MotionEvent.ACTION_UP:
                joystick.connection.setPendingMsg7("b" + joystick.keys[16]);
                joystick.buttonL1.setBackgroundResource(0);
                break;
        }
        // Consuming the down event keeps the up or cancel coming here.
        return true;
    }
}
