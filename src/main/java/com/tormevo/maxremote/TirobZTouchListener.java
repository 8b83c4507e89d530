/*
 * Drives imageViewZ of a JoystickTirob screen from its touches. A press vibrates and queues a
 * key-down through envio.setPendingMsg3, and a key-up goes through envio.setPendingMsg7 when the
 * finger lifts or the touch is cancelled.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Sends categoria[13] as a key-down ("a" prefix) on touch and as a key-up ("b" prefix) on lift.
 * The pressed drawable shows in between.
 */
class TirobZTouchListener implements View.OnTouchListener {

    final JoystickTirob joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    TirobZTouchListener(JoystickTirob joystick, Vibrator vibrator, long[] pattern) {

        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // -1 as the repeat index plays the pattern once.
                vibrator.vibrate(pattern, -1);
                joystick.envio.setPendingMsg3("a" + joystick.categoria[13]);
                joystick.imageViewZ.setBackgroundResource(R.drawable.quadradinho_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                // When envio is set, a cancel falls through and runs the ACTION_UP steps,
                // releasing the key.
                if (joystick.envio == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.envio.setPendingMsg7("b" + joystick.categoria[13]);
                joystick.imageViewZ.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
