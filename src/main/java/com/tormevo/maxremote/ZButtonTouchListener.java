/*
 * Every event is first checked against joystick: if it is set, onEditorTouch handles it and no
 * message reaches the host. Otherwise touch-down vibrates and sends "a" plus keyNames[13] through
 * comunica with the round pressed drawable, and lift or a connected cancel sends "b" plus that
 * name. Positions are saved to joystickDb under MenuJoysticks.lastSelectedId and "z". lastId and
 * active are shared through the PersonalizarJoystick with any other listener built on it.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds key 13 down on the host for as long as the Z button is touched. The press and the release
 * must use the same index.
 * Built with a PersonalizarJoystick, it serves the editor instead:
 * Editor handler for "z": drag moves it, double tap hides it, release saves it.
 */
class ZButtonTouchListener implements View.OnTouchListener {

    final Joystick8Botoes buttons;
    /**
     * Set only by the one-argument constructor; onTouch chooses its branch from it.
     */
    final PersonalizarJoystick joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    ZButtonTouchListener (Joystick8Botoes buttons, Vibrator vibrator,
                          long[] pattern) {
        this.buttons = buttons;
        this.vibrator = vibrator;
        this.pattern = pattern;
        this.joystick = null;
    }

    /**
     * buttons, vibrator and pattern are null here, so the key branch must not run.
     */
    ZButtonTouchListener(PersonalizarJoystick joystick) {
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
                buttons.comunica.sendPress("a"+buttons.keyNames[13]);
                buttons.zButton.setBackgroundResource(R.drawable.botao_redondo_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (buttons.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                buttons.comunica.sendRelease("b"+buttons.keyNames[13]);
                buttons.zButton.setBackgroundResource(0);
                break;
            default:
                break;
        }
        return true;
    }

    private boolean onEditorTouch(View v, MotionEvent event) {

        int iter = joystick.zButton.getHeight() / 2;
        int iter2 = joystick.zButton.getWidth() / 2;

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // event.getX() counts from the button's edge, so x minus half the width plus touch
                // x centers the button on the finger: x 100, width 80 and touch 60 give 120.
                joystick.zButton.setX(joystick.zButton.getX() - iter2 + event.getX());
                joystick.zButton.setY(joystick.zButton.getY() - iter + event.getY());
                break;

            case MotionEvent.ACTION_DOWN:

                long t = System.currentTimeMillis();
                // Less than 250 ms since the time in lastId makes this the second tap, which hides
                // the button.
                if (t - joystick.lastId < 250) { //toque duplo
                    // -1 ensures a third fast tap starts a new pair.
                    joystick.lastId = -1;
                    //botão está invisível
                    joystick.zButton.setVisibility(View.GONE);
                    joystick.active = true;
                } else {
                    joystick.lastId = t;
                }
                break;

            case MotionEvent.ACTION_UP:
                joystick.joystickDb.open();
                if (joystick.active == true) {
                    // Just after a hide, -50, -50 is saved instead of a position, and active is
                    // cleared for the next release.
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "z", -50, -50);
                    joystick.active = false;
                } else {
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "z", (int) joystick.zButton.getX(), (int) joystick.zButton.getY());
                }
                // joystickDb is opened and closed around each write.
                joystick.joystickDb.close();
                break;
        }
        return true;
    }
}
