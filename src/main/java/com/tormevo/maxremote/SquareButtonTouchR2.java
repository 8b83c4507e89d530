/*
 * Drives the square button bound to keyNames[8]: a press vibrates and sends "a" plus that name,
 * and a lift sends "b" plus it. Meanwhile the joystick's buttonC shows the pressed square image.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SquareButtonTouchR2 implements View.OnTouchListener {
    final Joystick8Botoesb joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    SquareButtonTouchR2(Joystick8Botoesb joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                joystick.connection.sendDown( "a" + joystick.keyNames[8]);
                // The image goes on the joystick's buttonC field rather than on the touched view
                // v.
                joystick.buttonC.setBackgroundResource(R.drawable.quadrado_down);
                break;
            // A cancel with a connection is handled as a lift and releases the key; without one,
            // it does nothing.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.connection == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.connection.sendUp( "b" + joystick.keyNames[8]);
                joystick.buttonC.setBackgroundResource(0);
        }
        return true;
    }
}
