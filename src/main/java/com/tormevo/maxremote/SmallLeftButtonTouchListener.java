/*
 * onTouch looks at joystick first: if it is set, onEditorTouch takes every event and no key
 * message is sent. Otherwise touch-down vibrates and sends "a" plus keyNames[5] through comunica
 * with the small round pressed drawable, and lift or a cancel with comunica set sends "b" plus
 * that name. Editor writes go to joystickDb under MenuJoysticks.lastSelectedId and "sl". The
 * lastId and active fields they use belong to the shared PersonalizarJoystick.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds key 5 down on the host while the small left button is touched. The press and the release
 * must use the same index.
 * Built with a PersonalizarJoystick, it serves the editor instead:
 * Editor handler for "sl": drag moves it, a double tap hides it, release saves it.
 */
class SmallLeftButtonTouchListener implements View.OnTouchListener {

    final Joystick8Botoes buttons;
    /**
     * Only the one-argument constructor sets this; onTouch tests it for null to pick the mode.
     */
    final PersonalizarJoystick joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    SmallLeftButtonTouchListener (Joystick8Botoes buttons, Vibrator vibrator,
                        long[] pattern) {
        this.buttons = buttons;
        this.vibrator = vibrator;
        this.pattern = pattern;
        this.joystick = null;
    }

    /**
     * buttons, vibrator and pattern are left null, so the key path must not run for this instance.
     */
    SmallLeftButtonTouchListener(PersonalizarJoystick joystick) {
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
                buttons.comunica.sendPress("a"+buttons.keyNames[5]);
                buttons.smallLeftButton.setBackgroundResource(R.drawable.botao_redondo_pequeno_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (buttons.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                buttons.comunica.sendRelease("b"+buttons.keyNames[5]);
                buttons.smallLeftButton.setBackgroundResource(0);
                break;
            default:
                break;
        }
        return true;
    }

    private boolean onEditorTouch(View v, MotionEvent event) {

        int iter = joystick.smallLeftButton.getHeight() / 2;
        int iter2 = joystick.smallLeftButton.getWidth() / 2;

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // Touch coordinates are relative to the button, so x minus half the width plus
                // touch x centers it on the finger; with x 100, width 60 and touch 50 the new x is
                // 120.
                joystick.smallLeftButton.setX(joystick.smallLeftButton.getX() - iter2 + event.getX());
                joystick.smallLeftButton.setY(joystick.smallLeftButton.getY() - iter + event.getY());
                break;

            case MotionEvent.ACTION_DOWN:

                long t = System.currentTimeMillis();
                // The double tap is measured against lastId on the shared editor, with a 250 ms
                // window.
                if (t - joystick.lastId < 250) { //toque duplo
                    // -1 keeps a third fast tap from pairing with this one.
                    joystick.lastId = -1;
                    //botão está invisível
                    joystick.smallLeftButton.setVisibility(View.GONE);
                    joystick.active = true;
                } else {
                    joystick.lastId = t;
                }
                break;

            case MotionEvent.ACTION_UP:
                joystick.joystickDb.open();
                if (joystick.active == true) {
                    // After a hide, -50, -50 replaces the coordinates, and active is cleared so
                    // later drags save the real position.
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "sl", -50, -50);
                    joystick.active = false;
                } else {
                    // The float positions are truncated by the casts, e.g. 75.9 is saved as 75.
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "sl", (int) joystick.smallLeftButton.getX(), (int) joystick.smallLeftButton.getY());
                }
                // Each save opens and closes joystickDb around a single write.
                joystick.joystickDb.close();
                break;
        }
        return true;
    }
}
