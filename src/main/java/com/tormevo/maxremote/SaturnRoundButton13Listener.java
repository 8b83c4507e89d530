/*
 * Drives one button through the key string in joystick.downCodes[13]. A press vibrates once,
 * queues "a" plus that code through comunica.setPendingMsg3 and shows the pressed drawable on
 * buttonZ; a release, or a cancel while comunica is set, queues "b" plus the same code through
 * setPendingMsg7 and clears the background.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SaturnRoundButton13Listener implements View.OnTouchListener {
    final JoystickSaturn joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    SaturnRoundButton13Listener(JoystickSaturn joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                joystick.comunica.setPendingMsg3("a" + joystick.downCodes[13]);
                joystick.buttonZ.setBackgroundResource(R.drawable.botao_redondo_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b" + joystick.downCodes[13]);
                // Background 0 removes the pressed drawable. Other actions but a cancel are consumed
                // with no effect.
                joystick.buttonZ.setBackgroundResource(0);
                break;
        }
        // Every action returns true, so the release of the gesture reaches this listener after the
        // press.
        return true;
    }
}
