/*
 * Drives one button through the key string in joystickB.keyNames[17]. A press vibrates once,
 * queues "a" plus that code through buttonKeys.setPendingMsg3 and shows the pressed drawable on
 * buttonL2; a release, or a cancel while buttonKeys is set, queues "b" plus the same code through
 * setPendingMsg7 and clears the background.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SaturnbMediumSquareButton17Listener implements View.OnTouchListener {
    final JoystickSaturnb joystickB;
    private final Vibrator vibrator;
    private final long[] pattern;

    SaturnbMediumSquareButton17Listener(JoystickSaturnb joystickB, Vibrator vibrator, long[] pattern) {
        this.joystickB = joystickB;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                joystickB.buttonKeys.setPendingMsg3("a" + joystickB.keyNames[17]);
                joystickB.buttonL2.setBackgroundResource(R.drawable.quadrado_medio_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (joystickB.buttonKeys == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystickB.buttonKeys.setPendingMsg7("b" + joystickB.keyNames[17]);
                // Background 0 removes the pressed drawable. Other actions but a cancel are consumed
                // with no effect.
                joystickB.buttonL2.setBackgroundResource(0);
                break;
        }
        // Every action returns true, so the release of the gesture reaches this listener after the
        // press.
        return true;
    }
}
