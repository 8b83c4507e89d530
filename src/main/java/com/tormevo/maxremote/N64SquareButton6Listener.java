/*
 * Drives the JoystickN64b square button that is bound to notes[6] and drawn by botaoA. Pressing
 * vibrates twice, queues "a" plus the note via setPendingMsg3 and shows the pressed square.
 * Releasing queues "b" plus the note via setPendingMsg7 and clears the background.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class N64SquareButton6Listener implements View.OnTouchListener {

    private final Vibrator vibrator;
    private final long[] vibratePattern;
    final JoystickN64b joystick;

    N64SquareButton6Listener(JoystickN64b joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                vibrator.vibrate(vibratePattern, -1);
                joystick.comunica.setPendingMsg3("a" + joystick.notes[6]);
                joystick.botaoA.setBackgroundResource(R.drawable.quadrado_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                // With no comunica, a cancel queues nothing and leaves the pressed square showing;
                // with one, it releases the button like an up.
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b" + joystick.notes[6]);
                joystick.botaoA.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
