package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drives the JoystickN64b small round button that is bound to notes[4] and drawn by botaoPequenoR.
 * A press vibrates twice, queues "a" plus the note through setPendingMsg3 and shows the pressed
 * image. A release queues "b" plus the note through setPendingMsg7 and removes the background.
 */
class N64SmallRoundButton4Listener implements View.OnTouchListener {

    private final Vibrator vibrator;
    private final long[] vibratePattern;
    final JoystickN64b joystick;

    N64SmallRoundButton4Listener(JoystickN64b joystick, Vibrator vibrator, long[] vibratePattern) {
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
                // Both calls play the pattern once each, since the repeat index is -1.
                vibrator.vibrate(vibratePattern, -1);
                joystick.comunica.setPendingMsg3("a" + joystick.notes[4]);
                joystick.botaoPequenoR.setBackgroundResource(R.drawable.botao_redondo_pequeno_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel acts as a release only when comunica exists; with no comunica, nothing
                // is queued and the pressed image is left showing.
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b" + joystick.notes[4]);
                joystick.botaoPequenoR.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
