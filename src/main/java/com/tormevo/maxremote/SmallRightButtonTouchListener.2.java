package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

/**
 * Editor handler for "st": drag moves it, a double tap hides it, release saves it.
 */
class SmallRightButtonTouchListener implements View.OnTouchListener {
    final PersonalizarJoystick joystick;

    SmallRightButtonTouchListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int iter = joystick.smallRightButton.getHeight() / 2;
        int iter2 = joystick.smallRightButton.getWidth() / 2;

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                joystick.smallRightButton.setX(joystick.smallRightButton.getX() - iter2 + event.getX());
                // Same centering on y: height 60, touch y 10 moves it 20 px up.
                joystick.smallRightButton.setY(joystick.smallRightButton.getY() - iter + event.getY());
                break;

            case MotionEvent.ACTION_DOWN:

                long t = System.currentTimeMillis();
                // lastId is shared with the other controls' listeners, so any two presses within
                // 250 ms hide this one.
                if (t - joystick.lastId < 250) { //toque duplo
                    joystick.lastId = -1;
                    //botão está invisível
                    joystick.smallRightButton.setVisibility(View.GONE);
                    joystick.active = true;

                } else {
                    joystick.lastId = t;
                }
                break;

            case MotionEvent.ACTION_UP:
                joystick.joystickDb.beginEdit();
                if (joystick.active == true) {
                    // A hidden control is stored at -50, -50.
                    joystick.joystickDb.updateButton((int) MenuJoysticks.lastSelectedId, "st", -50, -50);
                    joystick.active = false;
                } else {
                    joystick.joystickDb.updateButton((int) MenuJoysticks.lastSelectedId, "st", (int) joystick.smallRightButton.getX(), (int) joystick.smallRightButton.getY());
                }
                joystick.joystickDb.endEdit();
                break;
        }
        return true;
    }
}
