/*
 * Turns a touch on the JoystickNes screen into one accelerometer toggle. Only the press acts: it
 * vibrates once and calls toggleAccelerometer. Move and release events are consumed without
 * effect, so a long hold still toggles only once.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class NesVibrateTapListener implements View.OnTouchListener {
    final JoystickNes joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    NesVibrateTapListener(JoystickNes joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event){
            switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);

                joystick.toggleAccelerometer();
            break;
        }
        return true;
    }}
