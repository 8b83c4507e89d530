/*
 * Drives the rectangular button bound to keyNames[16] on the Joystick8Botoes2 screen: a press
 * vibrates and sends "a" plus that name, and a lift sends "b" plus it. Meanwhile buttonL1 shows
 * the pressed rectangular image.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class RectButtonTouchR implements View.OnTouchListener {
    final Joystick8Botoes2 joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    RectButtonTouchR(Joystick8Botoes2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                joystick.connection.sendDown( "a" + joystick.keyNames[16]);
                // The image goes on the joystick's buttonL1 field, not on the touched view v.
                joystick.buttonL1.setBackgroundResource(R.drawable.botao_retangular_down);
                break;
            // With a connection, a cancel falls into the lift case and releases the key; with
            // none, the cancel is ignored.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.connection == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.connection.sendUp( "b" + joystick.keyNames[16]);
                joystick.buttonL1.setBackgroundResource(0);
        }
        return true;
    }
}
