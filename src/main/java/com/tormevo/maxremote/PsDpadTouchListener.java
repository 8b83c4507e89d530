/*
 * Moves the first stick of the JoystickPS screen from touches on ring. A press vibrates and
 * records the touch point, and on newer platforms the stick image's start position. Press and move
 * then clamp the touch into stickX/stickY, drag centerStick by the change since the last event and
 * send the 3x3 grid cell to updatePad with commands 18 to 21. Release, or a cancel while
 * connection is set, snaps the image back and releases padHorizontal and padVertical. The stick,
 * lastStickTouch and stickOrigin fields in JoystickPS carry state between events.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class PsDpadTouchListener implements View.OnTouchListener {
    final JoystickPS joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    PsDpadTouchListener(JoystickPS joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int h = joystick.ring.getHeight();
        int w = joystick.ring.getWidth();


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);

                joystick.lastStickTouchX = (int) event.getX();
                joystick.lastStickTouchY = (int) event.getY();
                // View getX and setX exist from API level 11 on, so image movement is limited to
                // devices where honeycombOrLater is set.
                if (joystick.honeycombOrLater) {
                    // remember where the stick started so it can snap back on release
                    joystick.stickOriginX = joystick.centerStick.getX();
                    joystick.stickOriginY = joystick.centerStick.getY();
                }
            // The press falls through to here, so the first touch already picks a direction.
            case MotionEvent.ACTION_MOVE:
                // A coordinate outside 0..h or 0..w is skipped, so stickX and stickY keep their
                // last in-range values and the image and direction stop at the edge.
                if (event.getX() >= 0 && event.getX() <= h)
                    joystick.stickX = (int) event.getX();
                if (event.getY() >= 0 && event.getY() <= w)
                    joystick.stickY = (int) event.getY();
                if (joystick.honeycombOrLater) {
                    // The image shifts by the change since the previous event: with
                    // lastStickTouchY 80 and stickY 62 it moves 18 pixels up. On an in-range press
                    // both values are equal, so it does not move.
                    joystick.centerStick.setX(joystick.centerStick.getX() + (joystick.stickX - joystick.lastStickTouchX));
                    joystick.centerStick.setY(joystick.centerStick.getY() + (joystick.stickY - joystick.lastStickTouchY));
                }
                // The last touch is updated only after the move, and only with in-range values, so
                // the next change is measured from the last accepted point.
                if (event.getX() >= 0 && event.getX() <= h)
                    joystick.lastStickTouchX = (int) event.getX();
                if (event.getY() >= 0 && event.getY() <= w)
                    joystick.lastStickTouchY = (int) event.getY();
                // Cuts use integer division: with h = w = 100 they fall at 33 and 66, so stickX 10
                // with stickY 80 is the lower left cell and sends commands[19] with commands[20].
                // A value on a cut takes the first branch that matches, and the centre cell
                // matches none, leaving the previous direction held.
                if (joystick.stickX >= 0 && joystick.stickX <= h / 3 && joystick.stickY >= 0 && joystick.stickY <= w / 3) {
                    joystick.updatePad(joystick.commands[18], joystick.commands[20]);
                } else if (joystick.stickX >= h / 3 && joystick.stickX <= h / 3 * 2 && joystick.stickY >= 0 && joystick.stickY <= w / 3) {
                    joystick.updatePad(joystick.commands[18], "");
                } else if (joystick.stickX >= h / 3 * 2 && joystick.stickX <= h && joystick.stickY >= 0 && joystick.stickY <= w / 3) {
                    joystick.updatePad(joystick.commands[18], joystick.commands[21]);
                } else if (joystick.stickX >= 0 && joystick.stickX <= h / 3 && joystick.stickY >= w / 3 && joystick.stickY <= w / 3 * 2) {
                    joystick.updatePad(joystick.commands[20], "");
                } else if (joystick.stickX >= h / 3 * 2 && joystick.stickX <= h && joystick.stickY >= w / 3 && joystick.stickY <= w / 3 * 2) {
                    joystick.updatePad(joystick.commands[21], "");
                } else if (joystick.stickX >= 0 && joystick.stickX <= h / 3 && joystick.stickY >= w / 3 * 2 && joystick.stickY <= w) {
                    joystick.updatePad(joystick.commands[19], joystick.commands[20]);
                } else if (joystick.stickX >= h / 3 && joystick.stickX <= h / 3 * 2 && joystick.stickY >= w / 3 * 2 && joystick.stickY <= w) {
                    joystick.updatePad(joystick.commands[19], "");
                } else if (joystick.stickX >= h / 3 * 2 && joystick.stickX <= h && joystick.stickY >= w / 3 * 2 && joystick.stickY <= w) {
                    joystick.updatePad(joystick.commands[19], joystick.commands[21]);
                }
                break;
            // Without a connection a cancel stops here, so the image is not snapped back and
            // nothing is released.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.connection == null)
                    break;
            case MotionEvent.ACTION_UP:
                // Restores the position saved at the press, so a drag always ends with the stick
                // back where it started.
                if (joystick.honeycombOrLater) {
                    joystick.centerStick.setX(joystick.stickOriginX);
                    joystick.centerStick.setY(joystick.stickOriginY);
                }
                // "" means nothing is held. The horizontal direction goes out in slot 5
                // and the vertical in slot 6, and clearing stops repeat sends.
                if (!joystick.padHorizontal.equals("")) {
                    joystick.connection.setPendingMsg5("b" + joystick.padHorizontal);
                    joystick.padHorizontal = "";
                }
                if (!joystick.padVertical.equals("")) {
                    joystick.connection.setPendingMsg6("b" + joystick.padVertical);
                    joystick.padVertical = "";
                }
                break;
        }
        return true;
    }
}
