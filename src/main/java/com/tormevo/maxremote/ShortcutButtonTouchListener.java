/*
 * Key-down is queued via envio.setPendingMsg3 and key-up via envio.setPendingMsg7 on the shared
 * JoystickTiro2, while imageViewC carries the pressed drawable.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Sends categoria[8] as a key-down ("a" prefix) on touch and as a key-up ("b" prefix) on lift.
 * The pressed drawable shows in between.
 */
class ShortcutButtonTouchListener implements View.OnTouchListener {

    final JoystickTiro2 joystick;
    private final Vibrator vibrator;
    /**
     * Played once per press, because vibrate is called with repeat index -1.
     */
    private final long[] pattern;

    ShortcutButtonTouchListener(JoystickTiro2 joystick, Vibrator vibrator, long[] pattern) {

        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    /**
     * Always returns true so the rest of the gesture keeps reaching this listener; moves change
     * nothing.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                joystick.envio.setPendingMsg3("a" + joystick.categoria[8]);
                joystick.imageViewC.setBackgroundResource(R.drawable.botao_redondo_down);
                break;
            // A cancel runs the up case by falling through, provided envio is not null; with envio
            // null no key-up is sent and imageViewC stays pressed-looking.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.envio == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.envio.setPendingMsg7("b" + joystick.categoria[8]);
                joystick.imageViewC.setBackgroundResource(0);
                break;
        }
        return true;
    }
}
