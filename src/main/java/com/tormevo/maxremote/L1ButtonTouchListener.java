/*
 * onTouch tests joystick first. A non-null joystick routes every event to onEditorTouch, which
 * works on l1Button and joystickDb; otherwise the Joystick8Botoes path sends key messages through
 * comunica and shows the rectangular pressed drawable. lastId and active sit on the shared
 * PersonalizarJoystick, so editor listeners built on one object share tap timing and the hide
 * flag.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds key 16 down on the host while the L1 button is touched. The "a" press and the "b" release
 * share one index.
 * Built with a PersonalizarJoystick, it serves the editor instead:
 * Editor handler for "l1": drag moves it, double tap hides it, release saves it.
 */
class L1ButtonTouchListener implements View.OnTouchListener {

    final Joystick8Botoes buttons;
    /**
     * Set only by the one-argument constructor; the null test on it in onTouch chooses the mode.
     */
    final PersonalizarJoystick joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    L1ButtonTouchListener (Joystick8Botoes buttons, Vibrator vibrator,
        long[] pattern) {
        this.buttons = buttons;
        this.vibrator = vibrator;
        this.pattern = pattern;
        this.joystick = null;
    }

    /**
     * buttons, vibrator and pattern stay null here, so the key path must not run for an editor
     * instance.
     */
    L1ButtonTouchListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
        this.buttons = null;
        this.vibrator = null;
        this.pattern = null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (joystick != null) return onEditorTouch(v, event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                buttons.comunica.sendPress("a"+buttons.keyNames[16]);
                buttons.l1Button.setBackgroundResource(R.drawable.botao_retangular_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (buttons.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                buttons.comunica.sendRelease("b"+buttons.keyNames[16]);
                buttons.l1Button.setBackgroundResource(0);
                break;
            default:
                break;
        }
        return true;
    }

    private boolean onEditorTouch(View v, MotionEvent event) {

        int iter = joystick.l1Button.getHeight() / 2;
        int iter2 = joystick.l1Button.getWidth() / 2;

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // event.getX() is relative to the button, so x minus half the width plus touch x
                // centers it under the finger: x 100, width 80 and touch 60 give 120.
                joystick.l1Button.setX(joystick.l1Button.getX() - iter2 + event.getX());
                joystick.l1Button.setY(joystick.l1Button.getY() - iter + event.getY());
                break;

            case MotionEvent.ACTION_DOWN:

                long t = System.currentTimeMillis();
                // A touch-down within 250 ms of the one recorded in lastId counts as the second
                // tap.
                if (t - joystick.lastId < 250) { //toque duplo
                    // Resetting to -1 keeps a third quick tap from pairing with the second.
                    joystick.lastId = -1;
                    //botão está invisível
                    joystick.l1Button.setVisibility(View.GONE);
                    joystick.active = true;

                } else {
                    joystick.lastId = t;
                }
                break;

            case MotionEvent.ACTION_UP:
                joystick.joystickDb.open();
                if (joystick.active == true) {
                    // -50, -50 is written in place of a position right after a hide, and active is
                    // cleared so later drags store real coordinates.
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "l1", -50, -50);
                    joystick.active = false;
                } else {
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "l1", (int) joystick.l1Button.getX(), (int) joystick.l1Button.getY());
                }
                joystick.joystickDb.close();
                break;
        }
        return true;
    }
}
