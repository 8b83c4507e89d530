/*
 * Touch handler that treats buttonC of JoystickCorridab as a press-and-hold key for
 * commandNames[8]. It sends the press with prefix "a" on touch down and the release with prefix
 * "b" on lift, with a vibration and the quadrado_down background while pressed.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class CorridabCTouchListener implements View.OnTouchListener {
    final JoystickCorridab joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    CorridabCTouchListener(JoystickCorridab joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // -1 plays the vibration pattern once.
                vibrator.vibrate(vibrationPattern, -1);
                joystick.communicator.sendPress("a" + joystick.commandNames[8]);

                joystick.buttonC.setBackgroundResource(R.drawable.quadrado_down);
                break;

            case MotionEvent.ACTION_CANCEL:
                // Cancel shares the lift code, but only when communicator exists.
                if (joystick.communicator == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.communicator.sendRelease("b" + joystick.commandNames[8]);

                joystick.buttonC.setBackgroundResource(0);
                break;
        }

        return true;
    }
}
