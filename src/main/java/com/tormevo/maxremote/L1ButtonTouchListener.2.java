package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

/**
 * Editor handler for "l1": drag moves it, double tap hides it, release saves it.
 */
class L1ButtonTouchListener implements View.OnTouchListener {
    final PersonalizarJoystick joystick;

    L1ButtonTouchListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int iter = joystick.l1Button.getHeight() / 2;
        int iter2 = joystick.l1Button.getWidth() / 2;

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // Touch x is view-relative; subtracting half the width centers the button under
                // the finger: width 80, x 60 moves it 20 px.
                joystick.l1Button.setX(joystick.l1Button.getX() - iter2 + event.getX());
                joystick.l1Button.setY(joystick.l1Button.getY() - iter + event.getY());
                break;

            case MotionEvent.ACTION_DOWN:

                long t = System.currentTimeMillis();
                // Presses under 250 ms apart hide it; lastId -1 keeps a third from counting.
                if (t - joystick.lastId < 250) { //toque duplo
                    joystick.lastId = -1;
                    //botão está invisível
                    joystick.l1Button.setVisibility(View.GONE);
                    joystick.active = true;

                } else {
                    joystick.lastId = t;
                }
                break;

            case MotionEvent.ACTION_UP:
                joystick.joystickDb.beginEdit();
                if (joystick.active == true) {
                    joystick.joystickDb.updateButton((int) MenuJoysticks.lastSelectedId, "l1", -50, -50);
                    joystick.active = false;
                } else {
                    joystick.joystickDb.updateButton((int) MenuJoysticks.lastSelectedId, "l1", (int) joystick.l1Button.getX(), (int) joystick.l1Button.getY());
                }
                joystick.joystickDb.endEdit();
                break;
        }
        return true;
    }
}
