/*
 * Drives the Nesb buttonB. A press vibrates once, queues "a" plus commands[7] through
 * setPendingMsg3 and shows the pressed drawable. A release queues "b" plus commands[7] through
 * setPendingMsg7 and clears the background, so both messages always name the same command.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class NesbIButtonTouchListener implements View.OnTouchListener {
    final JoystickNesb joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    NesbIButtonTouchListener(JoystickNesb joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);

                joystick.connection.setPendingMsg3("a" + joystick.commands[7]);
                joystick.buttonB.setBackgroundResource(R.drawable.qnes_down);
                break;
            // A cancel only releases the button when connection is set; without it nothing is sent
            // and the pressed look stays.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.connection == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.connection.setPendingMsg7("b" + joystick.commands[7]);
                joystick.buttonB.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
