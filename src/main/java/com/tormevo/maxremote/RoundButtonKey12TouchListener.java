/*
 * Holds downCodes[12] for round button Y. A press vibrates, sends an a-prefixed message to
 * setPendingMsg3 and swaps in the pressed drawable. Release or cancel sends the b-prefixed message
 * to setPendingMsg7.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class RoundButtonKey12TouchListener implements View.OnTouchListener {
	final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    RoundButtonKey12TouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
		joystick = j;
        vibrator = v;
        pattern = p;
	}

    @Override
	public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The pattern plays once, as the repeat index is -1.
                vibrator.vibrate(pattern, -1);
			joystick.comunica.setPendingMsg3("a"+joystick.downCodes[12]);
			joystick.ivBotaoY.setBackgroundResource(R.drawable.botao_redondo_down);
			break;
            // Cancel is treated as release only when comunica is present.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b"+joystick.downCodes[12]);
			// Id 0 removes the pressed background.
			joystick.ivBotaoY.setBackgroundResource(0);
			break;
		}
		return true;
	}
}
