/*
 * Moves the "r2" button on the joystick editor and saves where it is dropped. A press less than
 * 250 ms after joystick.lastId hides the button and sets joystick.active. The release then writes
 * -50,-50 for "r2" in layout MenuJoysticks.lastSelectedId instead of its coordinates, then clears
 * the flag.
 */
package com.tormevo.maxremote;

import android.view.MotionEvent;
import android.view.View;

class R2TouchListener implements View.OnTouchListener {
    final PersonalizarJoystick joystick;

    R2TouchListener(PersonalizarJoystick joystick) {
        this.joystick = joystick;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Half the size is used so that a drag keeps the button's centre, not its corner, under
        // the finger.
        int mYOffset = joystick.r2Button.getHeight()/2;
        int mXOffset = joystick.r2Button.getWidth()/2;
        long time;

        switch ( event.getAction() ) {
            case MotionEvent.ACTION_DOWN:

                time = System.currentTimeMillis();

                if ((time-joystick.lastId)<250)                      //DoubleTap Control
                {
                    joystick.lastId = -1;
                    joystick.r2Button.setVisibility(View.GONE);
                    joystick.active = true;

                }
                else
                {
                    joystick.lastId = time;
                }

                break;

            case MotionEvent.ACTION_MOVE:
                joystick.r2Button.setX(joystick.r2Button.getX() - mXOffset+event.getX());
                joystick.r2Button.setY(joystick.r2Button.getY()-mYOffset+event.getY());
                break;

            case MotionEvent.ACTION_UP:

                joystick.joystickDb.open();
                if (joystick.active)
                {
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "r2",-50, -50);
                    joystick.active = false;
                }
                else
                {
                    // The float position is cut to int before storing, so 120.7 is saved as 120.
                    joystick.joystickDb.updatePosition((int) MenuJoysticks.lastSelectedId, "r2",(int)joystick.r2Button.getX(),(int)joystick.r2Button.getY());
                }
                joystick.joystickDb.close();
                break;

        }
        return true;
    }
}
