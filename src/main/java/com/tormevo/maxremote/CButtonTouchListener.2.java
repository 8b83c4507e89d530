package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

/**
 * Editor handler for "c": drag moves it, double tap hides it, release saves it.
 */
class CButtonTouchListener implements View.OnTouchListener {
    final PersonalizarJoystick joystick;

    CButtonTouchListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int iter = joystick.cButton.getHeight() / 2;
        int iter2 = joystick.cButton.getWidth() / 2;

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // Subtracting half the width keeps the finger at the button's center, since touch
                // x is view-relative: width 80, x 60 moves it 20 px right.
                joystick.cButton.setX(joystick.cButton.getX() - iter2 + event.getX());
                joystick.cButton.setY(joystick.cButton.getY() - iter + event.getY());
                break;

            case MotionEvent.ACTION_DOWN:

                long t = System.currentTimeMillis();
                if (t - joystick.lastId < 250) { //toque duplo
                    joystick.lastId = -1;
                    //botão está invisível
                    joystick.cButton.setVisibility(View.GONE);
                    joystick.active = true;
                } else {
                    joystick.lastId = t;
                }
                break;

            case MotionEvent.ACTION_UP:
                joystick.joystickDb.beginEdit();
                // After a hiding double tap, the release stores -50, -50 and clears active.
                if (joystick.active == true) {
                    joystick.joystickDb.updateButton((int) MenuJoysticks.lastSelectedId, "c", -50, -50);
                    joystick.active = false;
                } else {
                    joystick.joystickDb.updateButton((int) MenuJoysticks.lastSelectedId, "c", (int) joystick.cButton.getX(), (int) joystick.cButton.getY());
                }
                joystick.joystickDb.endEdit();
                break;
        }
        return true;
    }
}
