/*
 * Maps touches on the A button of a Joystick8Botoes2 screen to key messages sent over its shared
 * connection. On touch-down it vibrates, sends "a" plus keyNames[6] and swaps in the pressed round
 * drawable; on lift or cancel it sends "b" plus the same name and clears the background.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class AButton2TouchListener implements View.OnTouchListener {

    final Joystick8Botoes2 buttons;
    private final Vibrator vibrator;
    private final long[] pattern;

    AButton2TouchListener (Joystick8Botoes2 buttons, Vibrator vibrator,long[] pattern) {
        this.buttons = buttons;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                buttons.connection.sendPress("a"+buttons.keyNames[6]);
                buttons.buttonA.setBackgroundResource(R.drawable.botao_redondo_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                // With no connection a cancel just stops here; otherwise it falls into ACTION_UP
                // so the key held since touch-down is released.
                if (buttons.connection == null)
                    break;
            case MotionEvent.ACTION_UP:
                buttons.connection.sendRelease("b"+buttons.keyNames[6]);
                buttons.buttonA.setBackgroundResource(0);
                break;
            default:
                break;
        }
        return true;
    }

}
