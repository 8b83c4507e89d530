package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds key slot 14 down while buttonL2 is touched. Press sends the "a" key-down and release sends
 * the "b" key-up.
 */
class RectButtonKey14TouchListener implements View.OnTouchListener {
    final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    RectButtonKey14TouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
        joystick = j;
        vibrator = v;
        pattern = p;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                joystick.connection.sendKeyDown("a" + joystick.downCodes[14]);
                joystick.buttonL2.setBackgroundResource(R.drawable.botao_retangular_down);
                break;
            case MotionEvent.ACTION_UP:
                joystick.connection.sendKeyUp("b" + joystick.downCodes[14]);
                joystick.buttonL2.setBackgroundResource(0);
                break;
        }
		// Returning true keeps ACTION_UP coming here to release the key.
		return true;
	}
}
