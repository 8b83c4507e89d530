/*
 * Holds downCodes[8] for round button C. A press vibrates, queues an a-prefixed message via
 * setPendingMsg3 and sets the pressed round drawable. Release or cancel queues the b-prefixed
 * message via setPendingMsg7.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class RoundButtonKey8TouchListener implements View.OnTouchListener {
    final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    RoundButtonKey8TouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
        joystick = j;
        vibrator = v;
        pattern = p;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The pattern runs once, since the repeat index is -1.
                vibrator.vibrate(pattern, -1);
                joystick.comunica.setPendingMsg3("a" + joystick.downCodes[8]);
                joystick.imBotaoC.setBackgroundResource(R.drawable.botao_redondo_down);
                break;
            // Cancel only takes the release path when comunica exists to send through.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b" + joystick.downCodes[8]);
                // Id 0 removes the pressed background.
                joystick.imBotaoC.setBackgroundResource(0);
                break;
        }
		return true;
	}
}
