/*
 * Holds downCodes[15] for the R2 rectangle button. A press vibrates, queues an a-prefixed message
 * on the third pending slot and shows the pressed drawable. Release or cancel queues the
 * b-prefixed message on the seventh slot.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class RectButtonKey15TouchListener implements View.OnTouchListener {
    final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    RectButtonKey15TouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
        joystick = j;
        vibrator = v;
        pattern = p;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                joystick.comunica.setPendingMsg3("a" + joystick.downCodes[15]);
                joystick.ivBotaoR2.setBackgroundResource(R.drawable.botao_retangular_down);
                break;
            // Cancel reaches the release path only if comunica is set, because that path sends
            // through it.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b" + joystick.downCodes[15]);
                // Id 0 clears the pressed background.
                joystick.ivBotaoR2.setBackgroundResource(0);
                break;
        }
		return true;
	}
}
