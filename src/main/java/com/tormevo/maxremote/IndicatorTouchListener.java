/*
 * Applies the same drag, double-tap hide and save-on-release handling as the d button, but to the
 * indicator view, stored under key "n".
 */
package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

class IndicatorTouchListener implements View.OnTouchListener {
    final PersonalizarJoystick joystick;

    IndicatorTouchListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }




    @Override
    public boolean onTouch(View v, MotionEvent event) {


        // Half the indicator's size, used below so that dragging keeps its centre under the finger
        // rather than its top-left corner.
        int iter = joystick.indicator.getHeight() / 2;
        int iter2 = joystick.indicator.getWidth() / 2;

        switch (event.getAction()) {

            case MotionEvent.ACTION_MOVE:
                joystick.indicator.setX(joystick.indicator.getX() - iter2 + event.getX());
                joystick.indicator.setY(joystick.indicator.getY() - iter + event.getY());
                break;

            case MotionEvent.ACTION_DOWN:

                long t = System.currentTimeMillis();
                // Two touch-downs less than 250 ms apart count as a double tap. Because lastId and
                // active live on the joystick, a quick tap on another control followed by one here
                // also counts.
                if (t - joystick.lastId < 250) { //toque duplo
                    joystick.lastId = -1;
                    //botão está invisível
                    joystick.indicator.setVisibility(View.GONE);
                    joystick.active = true;

                } else {
                    joystick.lastId = t;
                }
                break;

            case MotionEvent.ACTION_UP:
                joystick.joystickDb.open();
                // active is set on the touch-down of a double tap and read here on the touch-up,
                // which then writes the off-screen (-50, -50) instead of the real position.
                if (joystick.active == true) {
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "n", -50, -50);
                    joystick.active = false;
                } else {
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "n", (int) joystick.indicator.getX(), (int) joystick.indicator.getY());
                }
                joystick.joystickDb.close();
                break;
        }
        return true;
    }
}
