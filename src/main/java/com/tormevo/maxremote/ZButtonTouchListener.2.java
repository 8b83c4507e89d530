package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

/**
 * Editor handler for "z": drag moves it, double tap hides it, release saves it.
 */
class ZButtonTouchListener implements View.OnTouchListener {
    final PersonalizarJoystick joystick;

    ZButtonTouchListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int iter = joystick.zButton.getHeight() / 2;
        int iter2 = joystick.zButton.getWidth() / 2;

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // Touch x is relative to the button; minus half the width centers it: width 80, x
                // 60 moves it 20 px right.
                joystick.zButton.setX(joystick.zButton.getX() - iter2 + event.getX());
                joystick.zButton.setY(joystick.zButton.getY() - iter + event.getY());
                break;

            case MotionEvent.ACTION_DOWN:

                long t = System.currentTimeMillis();
                // lastId -1 after a double tap keeps a third quick press from counting.
                if (t - joystick.lastId < 250) { //toque duplo
                    joystick.lastId = -1;
                    //botão está invisível
                    joystick.zButton.setVisibility(View.GONE);
                    joystick.active = true;
                } else {
                    joystick.lastId = t;
                }
                break;

            case MotionEvent.ACTION_UP:
                joystick.joystickDb.beginEdit();
                if (joystick.active == true) {
                    joystick.joystickDb.updateButton((int) MenuJoysticks.lastSelectedId, "z", -50, -50);
                    joystick.active = false;
                } else {
                    joystick.joystickDb.updateButton((int) MenuJoysticks.lastSelectedId, "z", (int) joystick.zButton.getX(), (int) joystick.zButton.getY());
                }
                joystick.joystickDb.endEdit();
                break;
        }
        return true;
    }
}
