/*
 * Drives the large square button bound to keyNames[15]: a press vibrates and sends "a" plus that
 * name through sendDown, and a lift sends "b" plus it through sendUp. Meanwhile buttonR2 shows the
 * pressed image.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class LargeSquareButtonTouchJ implements View.OnTouchListener {
    final Joystick8Botoesb joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    LargeSquareButtonTouchJ(Joystick8Botoesb joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                joystick.connection.sendDown( "a" + joystick.keyNames[15]);
                joystick.buttonR2.setBackgroundResource(R.drawable.quadrado_grande_down);
                break;
            // When a connection exists, a cancelled gesture falls through to the lift case, so the
            // key is released just as on a lift.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.connection == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.connection.sendUp( "b" + joystick.keyNames[15]);
                // Resource id 0 clears the background instead of setting an image.
                joystick.buttonR2.setBackgroundResource(0);
        }
        return true;
    }
}
