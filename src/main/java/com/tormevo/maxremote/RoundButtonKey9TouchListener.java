/*
 * Holds downCodes[9] for round button D. Pressing vibrates, queues an a-prefixed message on
 * pending slot 3 and shows the pressed drawable. Release or cancel queues the b-prefixed message
 * on slot 7 and clears it.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class RoundButtonKey9TouchListener implements View.OnTouchListener {
    final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    RoundButtonKey9TouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
        joystick = j;
        vibrator = v;
        pattern = p;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Repeat index -1 stops the pattern after one run.
                vibrator.vibrate(pattern, -1);
                joystick.comunica.setPendingMsg3("a" + joystick.downCodes[9]);
                joystick.imBotaoD.setBackgroundResource(R.drawable.botao_redondo_down);
                break;
            // Cancel sends the release only when comunica is set, because that path calls it.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b" + joystick.downCodes[9]);
                // Id 0 returns the button to no background.
                joystick.imBotaoD.setBackgroundResource(0);
                break;
        }
		return true;
	}
}
