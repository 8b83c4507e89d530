/*
 * Holds downCodes[5] for the small left round button. Pressing vibrates, queues an a-prefixed
 * message through setPendingMsg3 and shows the small pressed drawable. Release or cancel queues
 * the b-prefixed message through setPendingMsg7.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SmallRoundButtonKey5TouchListener implements View.OnTouchListener {
    final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    SmallRoundButtonKey5TouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
        joystick = j;
        vibrator = v;
        pattern = p;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The -1 repeat index plays the haptic pattern a single time.
                vibrator.vibrate(pattern, -1);
                joystick.comunica.setPendingMsg3("a" + joystick.downCodes[5]);
                joystick.imBotaoPequenoL.setBackgroundResource(R.drawable.botao_redondo_pequeno_down);
                break;
            // Without comunica, cancel stops here because the release path sends through it, so
            // the drawable stays pressed.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b" + joystick.downCodes[5]);
                // Id 0 removes the pressed background.
                joystick.imBotaoPequenoL.setBackgroundResource(0);
                break;
        }
		return true;
	}
}
