/*
 * Holds downCodes[16] for the L1 rectangle button. Pressing vibrates, queues an a-prefixed message
 * through setPendingMsg3 and shows the pressed drawable. Release or cancel queues the b-prefixed
 * message through setPendingMsg7.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class RectButtonKey16TouchListener implements View.OnTouchListener {
    final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    RectButtonKey16TouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
        joystick = j;
        vibrator = v;
        pattern = p;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                joystick.comunica.setPendingMsg3("a" + joystick.downCodes[16]);
                joystick.ivBotaoL1.setBackgroundResource(R.drawable.botao_retangular_down);
                break;
            // With no comunica, cancel stops here, since the release path calls it.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b" + joystick.downCodes[16]);
                // Id 0 drops the background so the button looks unpressed again.
                joystick.ivBotaoL1.setBackgroundResource(0);
                break;
        }
		return true;
	}
}
