/*
 * The joystick field decides each event: when set, onEditorTouch handles it and the key path is
 * skipped. Otherwise touch-down vibrates and sends "a" plus keyNames[4] through comunica with the
 * small round pressed drawable, and lift, or a cancel with comunica set, sends "b" plus
 * keyNames[4]. Positions are written to joystickDb under MenuJoysticks.lastSelectedId with the key
 * "st". The tap time in lastId and the active flag live on the PersonalizarJoystick, so they are
 * shared with other listeners on the same object.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds key 4 down on the host while the small right button is touched. The press and the release
 * must use the same index.
 * Built with a PersonalizarJoystick, it serves the editor instead:
 * Editor handler for "st": drag moves it, a double tap hides it, release saves it.
 */
class SmallRightButtonTouchListener implements View.OnTouchListener {

    final Joystick8Botoes buttons;
    /**
     * Non-null only after the one-argument constructor; onTouch branches on it.
     */
    final PersonalizarJoystick joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    SmallRightButtonTouchListener (Joystick8Botoes buttons, Vibrator vibrator,
                        long[] pattern) {
        this.buttons = buttons;
        this.vibrator = vibrator;
        this.pattern = pattern;
        this.joystick = null;
    }

    /**
     * Leaves buttons, vibrator and pattern null, so only the editor branch may run.
     */
    SmallRightButtonTouchListener(PersonalizarJoystick joystick) {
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
                buttons.comunica.sendPress("a"+buttons.keyNames[4]);
                buttons.smallRightButton.setBackgroundResource(R.drawable.botao_redondo_pequeno_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (buttons.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                buttons.comunica.sendRelease("b"+buttons.keyNames[4]);
                buttons.smallRightButton.setBackgroundResource(0);
                break;
            default:
                break;
        }
        return true;
    }

    private boolean onEditorTouch(View v, MotionEvent event) {

        int iter = joystick.smallRightButton.getHeight() / 2;
        int iter2 = joystick.smallRightButton.getWidth() / 2;

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // Because event.getX() is relative to the button, x minus half the width plus
                // touch x places the button's center under the finger: x 200, width 40 and touch
                // 10 give 190.
                joystick.smallRightButton.setX(joystick.smallRightButton.getX() - iter2 + event.getX());
                joystick.smallRightButton.setY(joystick.smallRightButton.getY() - iter + event.getY());
                break;

            case MotionEvent.ACTION_DOWN:

                long t = System.currentTimeMillis();
                // Compares this touch-down with the time kept in lastId; under 250 ms the button
                // is hidden.
                if (t - joystick.lastId < 250) { //toque duplo
                    // Setting -1 means the next tap is measured as a fresh first tap.
                    joystick.lastId = -1;
                    //botão está invisível
                    joystick.smallRightButton.setVisibility(View.GONE);
                    joystick.active = true;

                } else {
                    joystick.lastId = t;
                }
                break;

            case MotionEvent.ACTION_UP:
                joystick.joystickDb.open();
                if (joystick.active == true) {
                    // Immediately after a hide, -50, -50 is saved instead of coordinates, and
                    // active is reset so the next release saves the real spot.
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "st", -50, -50);
                    joystick.active = false;
                } else {
                    // The (int) casts truncate toward zero, so 190.6 is stored as 190.
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "st", (int) joystick.smallRightButton.getX(), (int) joystick.smallRightButton.getY());
                }
                // joystickDb is opened and closed around each single update.
                joystick.joystickDb.close();
                break;
        }
        return true;
    }
}
