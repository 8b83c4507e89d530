/*
 * Drives the square button bound to keyNames[10]: a press vibrates and sends "a" plus that name,
 * and a lift sends "b" plus it. Meanwhile the joystick's buttonO shows the pressed square image.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SquareButtonTouchO implements View.OnTouchListener {
    final Joystick8Botoesb joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    SquareButtonTouchO(Joystick8Botoesb joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                joystick.connection.sendDown( "a" + joystick.keyNames[10]);
                // The image goes on the joystick's buttonO field, not on the touched view v.
                joystick.buttonO.setBackgroundResource(R.drawable.quadrado_down);
                break;
            // With a connection, a cancel falls through and releases the key as a lift does; with
            // none, it is ignored.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.connection == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.connection.sendUp( "b" + joystick.keyNames[10]);
                joystick.buttonO.setBackgroundResource(0);
        }
        return true;
    }
}
