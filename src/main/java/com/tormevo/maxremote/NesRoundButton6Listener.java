/*
 * Drives the JoystickNes button that is bound to notes[6] and drawn by botaoA. Pressing vibrates,
 * queues "a" plus the note via setPendingMsg3 and shows the pressed round image. Releasing queues
 * "b" plus the note via setPendingMsg7 and clears the background.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class NesRoundButton6Listener implements View.OnTouchListener {

    private final Vibrator vibrator;
    private final long[] vibratePattern;
    final JoystickNes joystick;

    NesRoundButton6Listener(JoystickNes joystick, Vibrator vibrator, long[] vibratePattern) {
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
                joystick.comunica.setPendingMsg3("a" + joystick.notes[6]);
                joystick.botaoA.setBackgroundResource(R.drawable.botao_redondo_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                // Only when comunica exists does a cancel fall through to the release; otherwise
                // nothing is queued and the pressed image stays.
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
