/*
 * Holds downCodes[6] for round button A. A touch down vibrates, queues an a-prefixed message on
 * pending slot 3 and shows the pressed drawable. Touch up or cancel queues the b-prefixed message
 * on slot 7 and clears the drawable.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class RoundButtonKey6TouchListener implements View.OnTouchListener {
    final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    RoundButtonKey6TouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
        joystick = j;
        vibrator = v;
        pattern = p;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Repeat index -1 plays the pattern once.
                vibrator.vibrate(pattern, -1);
                joystick.comunica.setPendingMsg3("a" + joystick.downCodes[6]);
                joystick.imBotaoA.setBackgroundResource(R.drawable.botao_redondo_down);
                break;
            // With no comunica, cancel leaves the button untouched instead of sending the release.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b" + joystick.downCodes[6]);
                // Id 0 means no background.
                joystick.imBotaoA.setBackgroundResource(0);
                break;
        }
		return true;
	}
}
