/*
 * Keeps keyNames[15] held over connection for as long as the R2 button of a Joystick8Botoes2
 * screen is touched. Touch-down vibrates, sends the "a" message and shows the rectangular pressed
 * drawable; lift or cancel sends "b" and clears the background.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class R2Button2TouchListener implements View.OnTouchListener {

    final Joystick8Botoes2 buttons;
    private final Vibrator vibrator;
    private final long[] pattern;

    R2Button2TouchListener (Joystick8Botoes2 buttons, Vibrator vibrator,long[] pattern) {
        this.buttons = buttons;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                buttons.connection.sendPress("a"+buttons.keyNames[15]);
                buttons.buttonR2.setBackgroundResource(R.drawable.botao_retangular_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel falls into the release case only when connection exists.
                if (buttons.connection == null)
                    break;
            case MotionEvent.ACTION_UP:
                buttons.connection.sendRelease("b"+buttons.keyNames[15]);
                buttons.buttonR2.setBackgroundResource(0);
                break;
            default:
                break;
        }
        // Returning true keeps the rest of the gesture on this view.
        return true;
    }

}
