package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

/**
 * Editor handler for "w": drag moves it, double tap hides it, release saves it.
 */
class WButtonTouchListener implements View.OnTouchListener {
    final PersonalizarJoystick joystick;

    WButtonTouchListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }



    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int iter = joystick.wButton.getHeight() / 2;
        int iter2 = joystick.wButton.getWidth() / 2;

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // Touch coordinates are view-relative, so the half-size offset keeps the button
                // centered under the finger.
                joystick.wButton.setX(joystick.wButton.getX() - iter2 + event.getX());
                joystick.wButton.setY(joystick.wButton.getY() - iter + event.getY());
                break;

            case MotionEvent.ACTION_DOWN:

                long t = System.currentTimeMillis();
                // Two presses within 250 ms, on any control sharing lastId, hide this one.
                if (t - joystick.lastId < 250) { //toque duplo
                    joystick.lastId = -1;
                    //botão está invisível
                    joystick.wButton.setVisibility(View.GONE);
                    joystick.active = true;
                } else {
                    joystick.lastId = t;
                }
                break;

            case MotionEvent.ACTION_UP:
                joystick.joystickDb.beginEdit();
                // Hidden state is saved as -50, -50.
                if (joystick.active == true) {
                    joystick.joystickDb.updateButton((int) MenuJoysticks.lastSelectedId, "w", -50, -50);
                    joystick.active = false;
                } else {
                    joystick.joystickDb.updateButton((int) MenuJoysticks.lastSelectedId, "w", (int) joystick.wButton.getX(), (int) joystick.wButton.getY());
                }
                joystick.joystickDb.endEdit();
                break;
        }

        return true;
    }
}
