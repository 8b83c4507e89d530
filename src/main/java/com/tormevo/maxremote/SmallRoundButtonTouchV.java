/*
 * Drives the small round button bound to keyNames[5]: a press vibrates and sends "a" plus that
 * name, and a lift sends "b" plus it. The joystick's buttonW shows the pressed small round image
 * between the two.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SmallRoundButtonTouchV implements View.OnTouchListener {
    final Joystick8Botoesb joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    SmallRoundButtonTouchV(Joystick8Botoesb joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(android.view.View v, android.view.MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                joystick.connection.sendDown( "a" + joystick.keyNames[5]);
                // The image goes on the joystick's buttonW field, not on the touched view v.
                joystick.buttonW.setBackgroundResource(R.drawable.botao_redondo_pequeno_down);
                break;
            // A cancel falls into the lift case and releases the key only when a connection
            // exists; otherwise nothing is sent.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.connection == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.connection.sendUp( "b" + joystick.keyNames[5]);
                joystick.buttonW.setBackgroundResource(0);
        }
        return true;
    }
}
