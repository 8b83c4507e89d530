/*
 * Lets the user drag the "x" button on the joystick editor and save its spot. A second press
 * within 250 ms of joystick.lastId hides the button and sets joystick.active. The release writes
 * -50,-50 for "x" in layout MenuJoysticks.lastSelectedId in that case, or the button's coordinates
 * otherwise.
 */
package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

class XTouchListener implements View.OnTouchListener {
    final PersonalizarJoystick joystick;

    XTouchListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int mYOffset = joystick.xButton.getHeight()/2;
        int mXOffset = joystick.xButton.getWidth()/2;
        long time;

        switch ( event.getAction() ) {
            case MotionEvent.ACTION_DOWN:

                time = System.currentTimeMillis();

                if ((time-joystick.lastId)<250)                      //DoubleTap Control
                {
                    // -1 means a third quick tap starts a new pair instead of counting as another
                    // double tap.
                    joystick.lastId = -1;
                    joystick.xButton.setVisibility(View.GONE);
                    joystick.active = true;

                }
                else
                {
                    joystick.lastId = time;
                }

                break;

            case MotionEvent.ACTION_MOVE:
                // Example: x=400, width 100 and a touch at local 80 give 400-50+80=430, centring
                // the button on the finger.
                joystick.xButton.setX(joystick.xButton.getX() - mXOffset+event.getX());
                joystick.xButton.setY(joystick.xButton.getY()-mYOffset+event.getY());
                break;

            case MotionEvent.ACTION_UP:

                joystick.joystickDb.open();
                if (joystick.active)
                {
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "x",-50, -50);
                    joystick.active = false;
                }
                else
                {
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "x",(int)joystick.xButton.getX(),(int)joystick.xButton.getY());
                }
                joystick.joystickDb.close();
                break;

        }
        return true;
    }
}
