/*
 * Converts touches on the D button of a Joystick8Botoes2 screen into a held key. Touch-down
 * vibrates, sends "a" plus keyNames[9] over connection and shows the pressed round drawable; lift
 * or cancel sends "b" plus keyNames[9] and resets the background to none.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class DButton2TouchListener implements View.OnTouchListener {

    final Joystick8Botoes2 buttons;
    private final Vibrator vibrator;
    private final long[] pattern;

    DButton2TouchListener (Joystick8Botoes2 buttons, Vibrator vibrator,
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
                buttons.connection.sendPress("a"+buttons.keyNames[9]);
                buttons.buttonD.setBackgroundResource(R.drawable.botao_redondo_down);
                break;
            // Cancel takes the release path below only when connection is set, which keeps each
            // press paired with a release.
            case MotionEvent.ACTION_CANCEL:
                if (buttons.connection == null)
                    break;
            case MotionEvent.ACTION_UP:
                buttons.connection.sendRelease("b"+buttons.keyNames[9]);
                buttons.buttonD.setBackgroundResource(0);
                break;
            default:
                break;
        }
        return true;
    }

}
