package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

/**
 * Editor handler for "sl": drag moves it, a double tap hides it, release saves it.
 */
class SmallLeftButtonTouchListener implements View.OnTouchListener {
    final PersonalizarJoystick joystick;

    SmallLeftButtonTouchListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {

        int iter = joystick.smallLeftButton.getHeight() / 2;
        int iter2 = joystick.smallLeftButton.getWidth() / 2;

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // Touch x is relative to the button, so subtracting half the width centers it
                // under the finger: width 80, touch x 60 shifts it 20 px.
                joystick.smallLeftButton.setX(joystick.smallLeftButton.getX() - iter2 + event.getX());
                joystick.smallLeftButton.setY(joystick.smallLeftButton.getY() - iter + event.getY());
                break;

            case MotionEvent.ACTION_DOWN:

                long t = System.currentTimeMillis();
                // Presses under 250 ms apart hide it; lastId -1 keeps a third press from counting.
                if (t - joystick.lastId < 250) { //toque duplo
                    joystick.lastId = -1;
                    //botão está invisível
                    joystick.smallLeftButton.setVisibility(View.GONE);
                    joystick.active = true;
                } else {
                    joystick.lastId = t;
                }
                break;

            case MotionEvent.ACTION_UP:
                joystick.joystickDb.beginEdit();
                if (joystick.active == true) {
                    joystick.joystickDb.updateButton((int) MenuJoysticks.lastSelectedId, "sl", -50, -50);
                    joystick.active = false;
                } else {
                    joystick.joystickDb.updateButton((int) MenuJoysticks.lastSelectedId, "sl", (int) joystick.smallLeftButton.getX(), (int) joystick.smallLeftButton.getY());
                }
                joystick.joystickDb.endEdit();
                break;
        }
        return true;
    }
}
