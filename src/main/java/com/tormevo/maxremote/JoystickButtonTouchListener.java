/*
 * Drives the Joystick8Botoes button bound to keyNames[9]. A press vibrates, sends "a" plus that
 * key through sendPress and shows the pressed image. A release, or a cancel while comunica is set,
 * sends "b" plus the same key through sendRelease and clears the background.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class JoystickButtonTouchListener implements View.OnTouchListener {
    private final Vibrator vibrator;
    private final long[] vibrationPattern;
    final Joystick8Botoes joystick;


    JoystickButtonTouchListener(Joystick8Botoes joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent evento) {
        switch (evento.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                joystick.comunica.sendPress("a" + joystick.keyNames[9]);
                joystick.dButton.setBackgroundResource(R.drawable.botao_redondo_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.sendRelease("b" + joystick.keyNames[9]);
                joystick.dButton.setBackgroundResource(0);
                break;
        }
        // Returning true keeps the rest of the touch stream on this view, so the up event arrives
        // here.
        return true;
    }
}
