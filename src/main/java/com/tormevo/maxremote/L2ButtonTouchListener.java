/*
 * Sends "a" plus keyNames[17] through comunica when the L2 button of a Joystick8Botoes screen is
 * touched, with a one-shot vibration and the rectangular pressed drawable. It sends "b" plus the
 * same name when the finger lifts or the gesture is cancelled.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class L2ButtonTouchListener implements View.OnTouchListener {

    final Joystick8Botoes buttons;
    private final Vibrator vibrator;
    private final long[] pattern;

    L2ButtonTouchListener (Joystick8Botoes buttons, Vibrator vibrator,
        long[] pattern) {
        this.buttons = buttons;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                buttons.comunica.sendPress("a"+buttons.keyNames[17]);
                buttons.l2Button.setBackgroundResource(R.drawable.botao_retangular_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                // Without comunica a cancel ends here; otherwise it falls through to the release.
                if (buttons.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                buttons.comunica.sendRelease("b"+buttons.keyNames[17]);
                buttons.l2Button.setBackgroundResource(0);
                break;
            default:
                break;
        }
        // True keeps this view receiving the moves and the lift.
        return true;
    }

}
