/*
 * onTouch first checks joystick; when it is set, every event goes to onEditorTouch and nothing is
 * sent to the host. Otherwise touch-down vibrates and sends "a" plus keyNames[10] through comunica
 * with the round pressed drawable, and lift or a connected cancel sends "b" plus that name. Saved
 * positions are keyed by MenuJoysticks.lastSelectedId and "w". lastId and active are fields of the
 * shared PersonalizarJoystick, not of this listener.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds key 10 down on the host while the W button is touched. The "a" press and the "b" release
 * share one index.
 * Built with a PersonalizarJoystick, it serves the editor instead:
 * Editor handler for "w": drag moves it, double tap hides it, release saves it.
 */
class WButtonTouchListener implements View.OnTouchListener {

    final Joystick8Botoes buttons;
    /**
     * Only the one-argument constructor sets this; its null test in onTouch chooses the mode.
     */
    final PersonalizarJoystick joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    WButtonTouchListener (Joystick8Botoes buttons, Vibrator vibrator,
                        long[] pattern) {
        this.buttons = buttons;
        this.vibrator = vibrator;
        this.pattern = pattern;
        this.joystick = null;
    }

    /**
     * buttons, vibrator and pattern remain null, so this instance must stay on the editor branch.
     */
    WButtonTouchListener(PersonalizarJoystick joystick) {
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
                buttons.comunica.sendPress("a"+buttons.keyNames[10]);
                buttons.wButton.setBackgroundResource(R.drawable.botao_redondo_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (buttons.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                buttons.comunica.sendRelease("b"+buttons.keyNames[10]);
                buttons.wButton.setBackgroundResource(0);
                break;
            default:
                break;
        }
        return true;
    }

    private boolean onEditorTouch(View v, MotionEvent event) {

        int iter = joystick.wButton.getHeight() / 2;
        int iter2 = joystick.wButton.getWidth() / 2;

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // The touch x is relative to the button, so subtracting half the width centers it
                // on the finger: x 100, width 80 and touch 60 give x 120.
                joystick.wButton.setX(joystick.wButton.getX() - iter2 + event.getX());
                joystick.wButton.setY(joystick.wButton.getY() - iter + event.getY());
                break;

            case MotionEvent.ACTION_DOWN:

                long t = System.currentTimeMillis();
                // A second touch-down under 250 ms after the one in lastId hides the button.
                if (t - joystick.lastId < 250) { //toque duplo
                    // -1 prevents a third quick tap from counting as another double tap.
                    joystick.lastId = -1;
                    //botão está invisível
                    joystick.wButton.setVisibility(View.GONE);
                    joystick.active = true;
                } else {
                    joystick.lastId = t;
                }
                break;

            case MotionEvent.ACTION_UP:
                joystick.joystickDb.open();
                if (joystick.active == true) {
                    // Right after a hide, -50, -50 is stored in place of coordinates, and active
                    // is cleared so later drags store the real position.
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "w", -50, -50);
                    joystick.active = false;
                } else {
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "w", (int) joystick.wButton.getX(), (int) joystick.wButton.getY());
                }
                // The database is opened and closed for each single write.
                joystick.joystickDb.close();
                break;
        }

        return true;
    }
}
