/*
 * Holds downCodes[13] for round button Z. Pressing vibrates, queues an a-prefixed message through
 * setPendingMsg3 and shows the pressed round drawable. Release or cancel queues the b-prefixed
 * message through setPendingMsg7.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class RoundButtonKey13TouchListener implements View.OnTouchListener {
    final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    RoundButtonKey13TouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
        joystick = j;
        vibrator = v;
        pattern = p;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 means the vibration is not repeated.
                vibrator.vibrate(pattern, -1);
                joystick.comunica.setPendingMsg3("a" + joystick.downCodes[13]);
                joystick.imBotaoZ.setBackgroundResource(R.drawable.botao_redondo_down);
                break;
            // Cancel reaches the release path only when comunica is set, since that path sends
            // through it.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b" + joystick.downCodes[13]);
                // Id 0 removes the background.
                joystick.imBotaoZ.setBackgroundResource(0);
                break;
        }
		return true;
	}
}
