/*
 * Lets the user drag the d button in the joystick editor and hide it with a double tap. When the
 * finger lifts, the button's position is saved for the selected joystick, and a hidden button is
 * stored at (-50, -50).
 */
package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

class DButtonTouchListener implements View.OnTouchListener {
    final PersonalizarJoystick joystick;

    DButtonTouchListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        int iter = joystick.dButton.getHeight() / 2;
        int iter2 = joystick.dButton.getWidth() / 2;

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                // event.getX() is relative to the button, so subtracting half its width puts the
                // button's centre under the finger. For example, a button at x 100 and 80 wide,
                // touched at local x 60, moves to 120.
                joystick.dButton.setX(joystick.dButton.getX() - iter2 + event.getX());
                joystick.dButton.setY(joystick.dButton.getY() - iter + event.getY());
                break;

            case MotionEvent.ACTION_DOWN:

                long t = System.currentTimeMillis();
                if (t - joystick.lastId < 250) { //toque duplo
                    // Reset to -1 so that a third quick tap is not taken as another double tap.
                    // lastId is shared with IndicatorTouchListener.
                    joystick.lastId = -1;
                    //botão está invisível
                    joystick.dButton.setVisibility(View.GONE);
                    joystick.active = true;
                } else {
                    joystick.lastId = t;
                }
                break;

            case MotionEvent.ACTION_UP:
                joystick.joystickDb.open();
                if (joystick.active == true) {
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "d", -50, -50);
                    joystick.active = false;
                } else {
                    // The float coordinates are cast to int, dropping any fractions.
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "d", (int) joystick.dButton.getX(), (int) joystick.dButton.getY());
                }
                joystick.joystickDb.close();
                break;
        }
        return true;
    }
}
