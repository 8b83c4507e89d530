/*
 * Pairs each touch on the L2 rectangle button with one a-prefixed message on comunica's third
 * pending slot and, on release or cancel, one b-prefixed message on its seventh.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds key slot 17 (L2) down while the L2 button is touched, showing the pressed rectangular
 * drawable until release.
 */
class RectButtonKey17TouchListener implements View.OnTouchListener {
    final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    RectButtonKey17TouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
        joystick = j;
        vibrator = v;
        pattern = p;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the haptic pattern a single time.
                vibrator.vibrate(pattern, -1);
                joystick.comunica.setPendingMsg3("a" + joystick.downCodes[17]);
                joystick.ivBotaoL2.setBackgroundResource(R.drawable.botao_retangular_down);
                break;
            // Cancel joins the release path only when comunica is set, because that path sends
            // through it; otherwise the pressed drawable stays.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b" + joystick.downCodes[17]);
                // Id 0 removes the background.
                joystick.ivBotaoL2.setBackgroundResource(0);
                break;
        }
		return true;
	}
}
