/*
 * onTouch tests joystick before anything else: when it is set, every event goes to onEditorTouch
 * and the key path is skipped. Otherwise ACTION_DOWN vibrates and sends "a" plus keyNames[8] over
 * comunica, and ACTION_UP, or an ACTION_CANCEL while comunica is set, sends "b" plus the same
 * name. The editor writes rows keyed by MenuJoysticks.lastSelectedId and "c". Its lastId and
 * active fields belong to the PersonalizarJoystick, so they are shared with any other listener
 * built on that object.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holds key 8 down on the host while the C button is touched. The "a" press and the "b" release
 * share one index.
 * Built with a PersonalizarJoystick, it serves the editor instead:
 * Editor handler for "c": drag moves it, double tap hides it, release saves it.
 */
class CButtonTouchListener implements View.OnTouchListener {

    final Joystick8Botoes buttons;
    final PersonalizarJoystick joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    CButtonTouchListener (Joystick8Botoes buttons, Vibrator vibrator,
                        long[] pattern) {
        this.buttons = buttons;
        this.vibrator = vibrator;
        this.pattern = pattern;
        this.joystick = null;
    }

    /**
     * Leaves buttons, vibrator and pattern null, so this instance relies on the joystick branch in
     * onTouch.
     */
    CButtonTouchListener(PersonalizarJoystick joystick) {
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
                buttons.comunica.sendPress("a"+buttons.keyNames[8]);
                buttons.cButton.setBackgroundResource(R.drawable.botao_redondo_down);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (buttons.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                buttons.comunica.sendRelease("b"+buttons.keyNames[8]);
                buttons.cButton.setBackgroundResource(0);
                break;
            default:
                break;
        }
        return true;
    }

    private boolean onEditorTouch(View v, MotionEvent event) {

        int iter = joystick.cButton.getHeight() / 2;
        int iter2 = joystick.cButton.getWidth() / 2;

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // event.getX() is measured from the button's left edge, so subtracting half the
                // width centers the button on the finger: x 100, width 80 and touch 60 give 120,
                // putting the center at 160, where the finger is.
                joystick.cButton.setX(joystick.cButton.getX() - iter2 + event.getX());
                joystick.cButton.setY(joystick.cButton.getY() - iter + event.getY());
                break;

            case MotionEvent.ACTION_DOWN:

                long t = System.currentTimeMillis();
                // The gap is measured against lastId on the shared editor; anything under 250 ms
                // hides the button.
                if (t - joystick.lastId < 250) { //toque duplo
                    // -1 stops a third quick tap from pairing with this one.
                    joystick.lastId = -1;
                    //botão está invisível
                    joystick.cButton.setVisibility(View.GONE);
                    joystick.active = true;
                } else {
                    joystick.lastId = t;
                }
                break;

            case MotionEvent.ACTION_UP:
                joystick.joystickDb.open();
                if (joystick.active == true) {
                    // Right after a hide, -50, -50 is stored instead of coordinates, and active is
                    // cleared so the next drag saves a real position.
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "c", -50, -50);
                    joystick.active = false;
                } else {
                    // The (int) casts drop the fraction, e.g. 120.7 becomes 120.
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "c", (int) joystick.cButton.getX(), (int) joystick.cButton.getY());
                }
                joystick.joystickDb.close();
                break;
        }
        return true;
    }
}
