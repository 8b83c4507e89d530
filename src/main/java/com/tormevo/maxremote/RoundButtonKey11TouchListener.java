/*
 * Holds downCodes[11] for round button X. Pressing vibrates, queues an a-prefixed message on
 * pending slot 3 and shows the pressed drawable. Releasing or cancelling queues the b-prefixed
 * message on slot 7.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class RoundButtonKey11TouchListener implements View.OnTouchListener {
	final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    RoundButtonKey11TouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
		joystick = j;
        vibrator = v;
        pattern = p;
	}

    @Override
	public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The -1 repeat index plays the pattern once.
                vibrator.vibrate(pattern, -1);
			joystick.comunica.setPendingMsg3("a"+joystick.downCodes[11]);
			joystick.imBotaoX.setBackgroundResource(R.drawable.botao_redondo_down);
			break;
            // Without comunica, cancel exits here, because release needs it to send.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b"+joystick.downCodes[11]);
			// Id 0 restores the unpressed look.
			joystick.imBotaoX.setBackgroundResource(0);
			break;
		}
		return true;
	}
}
