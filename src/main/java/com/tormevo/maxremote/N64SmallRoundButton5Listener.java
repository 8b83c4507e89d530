package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drives the JoystickN64 small round button that is bound to notes[5] and drawn by botaoPequenoL,
 * with a single vibration on each press. A press queues "a" plus the note via setPendingMsg3 and
 * shows the pressed image. A release queues "b" plus the note via setPendingMsg7 and removes the
 * background.
 */
class N64SmallRoundButton5Listener implements View.OnTouchListener {

    private final Vibrator vibrator;
    private final long[] vibratePattern;
    final JoystickN64 joystick;

    N64SmallRoundButton5Listener(JoystickN64 joystick, Vibrator vibrator, long[] vibratePattern) {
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
                joystick.comunica.setPendingMsg3("a" + joystick.notes[5]);
                joystick.botaoPequenoL.setBackgroundResource(R.drawable.botao_redondo_pequeno_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                // Without comunica, a cancel stops here, so no release is queued and the pressed
                // image stays.
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b" + joystick.notes[5]);
                joystick.botaoPequenoL.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
