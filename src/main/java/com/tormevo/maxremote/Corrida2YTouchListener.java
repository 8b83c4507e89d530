/*
 * Binds imgY of JoystickCorrida2 to shortNames[12] as a press-and-hold key. A touch down vibrates
 * and sends the press with an "a" prefix, and a lift sends the release with a "b" prefix. The
 * background marks the pressed state in between.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class Corrida2YTouchListener implements View.OnTouchListener {
    final JoystickCorrida2 joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    Corrida2YTouchListener(JoystickCorrida2 joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                joystick.comunica.sendPress("a" + joystick.shortNames[12]);

                joystick.imgY.setBackgroundResource(R.drawable.botao_redondo_down);
                break;

            case MotionEvent.ACTION_CANCEL:
                // A cancel is treated like a lift only if comunica is not null, so the release
                // still pairs with the earlier press.
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.sendRelease("b" + joystick.shortNames[12]);

                joystick.imgY.setBackgroundResource(0);
                break;
        }

        return true;
    }
}
