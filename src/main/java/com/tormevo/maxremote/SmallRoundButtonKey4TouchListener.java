/*
 * Holds downCodes[4] for the small right round button. A press vibrates, queues an a-prefixed
 * message on pending slot 3 and shows the small pressed drawable. Release or cancel queues the
 * b-prefixed message on slot 7.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SmallRoundButtonKey4TouchListener implements View.OnTouchListener {
    final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    SmallRoundButtonKey4TouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
        joystick = j;
        vibrator = v;
        pattern = p;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the vibration pattern once.
                vibrator.vibrate(pattern, -1);
                joystick.comunica.setPendingMsg3("a" + joystick.downCodes[4]);
                joystick.imBotaoPequenoR.setBackgroundResource(R.drawable.botao_redondo_pequeno_down);
                break;
            // Cancel takes the release path only when comunica is set, since that path sends
            // through it; otherwise the pressed look remains.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b" + joystick.downCodes[4]);
                // Id 0 clears the background.
                joystick.imBotaoPequenoR.setBackgroundResource(0);
                break;
        }
		return true;
	}
}
