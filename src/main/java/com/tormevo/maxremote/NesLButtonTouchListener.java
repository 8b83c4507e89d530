/*
 * Drives the small left button of the JoystickNes screen. A press vibrates once, queues "a" plus
 * notes[5] through setPendingMsg3 and shows the pressed drawable. A release queues "b" plus the
 * same note through setPendingMsg7 and clears the background, so each press pairs with one release
 * message.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class NesLButtonTouchListener implements View.OnTouchListener {
    final JoystickNes joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    NesLButtonTouchListener(JoystickNes joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event){
            switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the pattern a single time instead of looping it.
                vibrator.vibrate(pattern, -1);

                joystick.comunica.setPendingMsg3("a"+joystick.notes[5]);
                joystick.botaoPequenoL.setBackgroundResource(R.drawable.botao_redondo_pequeno_down);
                break;
            // A cancel counts as a release only while comunica is set; with no link it stops here
            // and the button keeps its pressed look.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.comunica.setPendingMsg7("b"+joystick.notes[5]);
                joystick.botaoPequenoL.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
