/*
 * Drives the R1 rectangle button on comunica's pending slots: the press goes to the third slot
 * with the pressed drawable, and release or cancel goes to the seventh slot.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds key slot 14 (R1) down while the R1 button is touched. Press sends the "a" key-down and
 * release sends the "b" key-up.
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
                // A repeat index of -1 plays the vibration pattern once per press.
                vibrator.vibrate(pattern, -1);
                joystick.comunica.setPendingMsg3("a" + joystick.downCodes[14]);
                joystick.ivBotaoR1.setBackgroundResource(R.drawable.botao_retangular_down);
                break;
            // Cancel falls through to release only when comunica is set, since release sends
            // through it; otherwise the pressed look stays.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b" + joystick.downCodes[14]);
                // Resource id 0 removes the background, returning the button to its unpressed
                // look.
                joystick.ivBotaoR1.setBackgroundResource(0);
                break;
        }
		return true;
	}
}
