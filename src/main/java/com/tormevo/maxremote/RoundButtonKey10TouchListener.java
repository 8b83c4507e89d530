/*
 * Holds downCodes[10] for round button W. A press vibrates, queues an a-prefixed message via
 * setPendingMsg3 and shows the pressed round drawable. Release or cancel queues the b-prefixed
 * message via setPendingMsg7.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class RoundButtonKey10TouchListener implements View.OnTouchListener {
    final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    RoundButtonKey10TouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
        joystick = j;
        vibrator = v;
        pattern = p;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 vibrates once without repeating.
                vibrator.vibrate(pattern, -1);
                joystick.comunica.setPendingMsg3("a" + joystick.downCodes[10]);
                joystick.imBotaoW.setBackgroundResource(R.drawable.botao_redondo_down);
                break;
            // Cancel falls into release only with a comunica to send through.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b" + joystick.downCodes[10]);
                // Id 0 clears the pressed background.
                joystick.imBotaoW.setBackgroundResource(0);
                break;
        }
		return true;
	}
}
