/*
 * Drags the "a" button of the joystick editor and saves where it lands. A second press within 250
 * ms of the last one, timed through joystick.lastId, hides the button and sets joystick.active.
 * The release then stores -50,-50 instead of the real coordinates under key "a" for layout
 * MenuJoysticks.lastSelectedId.
 */
package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

class ATouchListener implements View.OnTouchListener {
    final PersonalizarJoystick joystick;

    ATouchListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int mYOffset = joystick.aButton.getHeight()/2;
        int mXOffset = joystick.aButton.getWidth()/2;
        long time;

        switch ( event.getAction() ) {
            case MotionEvent.ACTION_DOWN:

                time = System.currentTimeMillis();

                if ((time-joystick.lastId)<250)                      //DoubleTap Control
                {
                    // -1 makes the next press look far from the last one, so a third quick tap
                    // does not count as another double tap.
                    joystick.lastId = -1;
                    joystick.aButton.setVisibility(View.GONE);
                    joystick.active = true;

                }
                else
                {
                    joystick.lastId = time;
                }

                break;

            case MotionEvent.ACTION_MOVE:
                // event.getX() is relative to the button. With x=100, width 80 and a touch at 60,
                // the new x is 100-40+60=120, which centres the button under the finger.
                joystick.aButton.setX(joystick.aButton.getX() - mXOffset+event.getX());
                joystick.aButton.setY(joystick.aButton.getY()-mYOffset+event.getY());
                break;

            case MotionEvent.ACTION_UP:

                joystick.joystickDb.open();
                if (joystick.active)
                {
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "a",-50, -50);
                    joystick.active = false;
                }
                else
                {
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "a",(int)joystick.aButton.getX(),(int)joystick.aButton.getY());
                }
                joystick.joystickDb.close();
                break;

        }
        return true;
    }
}
