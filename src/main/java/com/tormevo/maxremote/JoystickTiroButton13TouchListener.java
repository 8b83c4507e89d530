/*
 * Turns touches on buttonZ of a JoystickTiro into press and release messages: down vibrates,
 * passes "a" plus labels[13] to comunica's setPendingMsg3 and shows the pressed image, while up
 * passes "b" plus the same label to setPendingMsg7 and clears it.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class JoystickTiroButton13TouchListener implements android.view.View.OnTouchListener {
    final JoystickTiro joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    JoystickTiroButton13TouchListener(JoystickTiro joystickTiro, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystickTiro;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // Only down, up and cancel act; other actions change nothing.
            case MotionEvent.ACTION_DOWN:
                // Repeat index -1 plays the pattern once.
                this.vibrator.vibrate(this.vibrationPattern, -1);
                this.joystick.comunica.setPendingMsg3("a" + joystick.labels[13]);
                this.joystick.buttonZ.setBackgroundResource(R.drawable.botao_redondo_down);
                break;
            // A cancel falls into the release path only when comunica is non-null; otherwise
            // nothing is sent and the pressed image stays.
            case MotionEvent.ACTION_CANCEL:
                if (this.joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                this.joystick.comunica.setPendingMsg7("b" + joystick.labels[13]);
                this.joystick.buttonZ.setBackgroundResource(0);
        }
        return true;
    }
}
