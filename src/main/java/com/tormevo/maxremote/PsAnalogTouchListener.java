/*
 * Moves the second stick of the JoystickPS screen from touches on secondRing. Press and move clamp
 * the touch into analogX/analogY, drag the stick image by the change since the last event and send
 * the 3x3 grid cell to updateAnalog with commands 22 to 25. Release, or a cancel while connection
 * is set, snaps the image back and releases altPadHorizontal and altPadVertical. The analog,
 * lastAnalogTouch and analogOrigin fields live in JoystickPS and carry state from one event to the
 * next.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class PsAnalogTouchListener implements View.OnTouchListener {
    final JoystickPS joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    PsAnalogTouchListener(JoystickPS joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int h = joystick.secondRing.getHeight();
        int w = joystick.secondRing.getWidth();


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);

                joystick.lastAnalogTouchX = (int) event.getX();
                joystick.lastAnalogTouchY = (int) event.getY();
                // View getX and setX exist from API level 11 on, so image movement runs only when
                // honeycombOrLater is set.
                if (joystick.honeycombOrLater) {
                    // remember where the stick started so it can snap back on release
                    joystick.analogOriginX = joystick.secondCenterStick.getX();
                    joystick.analogOriginY = joystick.secondCenterStick.getY();
                }
            // The press falls through to here, so the first touch already picks a cell.
            case MotionEvent.ACTION_MOVE:
                // A coordinate outside 0..h or 0..w is skipped, so analogX and analogY keep their
                // last in-range values and the image and cell stop at the edge.
                if (event.getX() >= 0 && event.getX() <= h)
                    joystick.analogX = (int) event.getX();
                if (event.getY() >= 0 && event.getY() <= w)
                    joystick.analogY = (int) event.getY();
                if (joystick.honeycombOrLater) {
                    // The image shifts by the change since the previous event: with
                    // lastAnalogTouchX 40 and analogX 55 it moves 15 pixels right. On an in-range
                    // press both values are equal, so it does not move.
                    joystick.secondCenterStick.setX(joystick.secondCenterStick.getX() + (joystick.analogX - joystick.lastAnalogTouchX));
                    joystick.secondCenterStick.setY(joystick.secondCenterStick.getY() + (joystick.analogY - joystick.lastAnalogTouchY));
                }
                // The last touch is updated only after the move, and only with in-range values, so
                // the next change is measured from the last accepted point.
                if (event.getX() >= 0 && event.getX() <= h)
                    joystick.lastAnalogTouchX = (int) event.getX();
                if (event.getY() >= 0 && event.getY() <= w)
                    joystick.lastAnalogTouchY = (int) event.getY();
                // Cuts use integer division: with h = w = 90 they fall at 30 and 60, so analogX 70
                // with analogY 10 is the upper right cell and sends commands[22] with
                // commands[25]. The centre cell matches nothing and leaves the previous direction
                // held.
                if (joystick.analogX >= 0 && joystick.analogX <= h / 3 && joystick.analogY >= 0 && joystick.analogY <= w / 3) {
                    joystick.updateAnalog(joystick.commands[22], joystick.commands[24]);
                } else if (joystick.analogX >= h / 3 && joystick.analogX <= h / 3 * 2 && joystick.analogY >= 0 && joystick.analogY <= w / 3) {
                    joystick.updateAnalog(joystick.commands[22], "");
                } else if (joystick.analogX >= h / 3 * 2 && joystick.analogX <= h && joystick.analogY >= 0 && joystick.analogY <= w / 3) {
                    joystick.updateAnalog(joystick.commands[22], joystick.commands[25]);
                } else if (joystick.analogX >= 0 && joystick.analogX <= h / 3 && joystick.analogY >= w / 3 && joystick.analogY <= w / 3 * 2) {
                    joystick.updateAnalog(joystick.commands[24], "");
                } else if (joystick.analogX >= h / 3 * 2 && joystick.analogX <= h && joystick.analogY >= w / 3 && joystick.analogY <= w / 3 * 2) {
                    joystick.updateAnalog(joystick.commands[25], "");
                } else if (joystick.analogX >= 0 && joystick.analogX <= h / 3 && joystick.analogY >= w / 3 * 2 && joystick.analogY <= w) {
                    joystick.updateAnalog(joystick.commands[23], joystick.commands[24]);
                } else if (joystick.analogX >= h / 3 && joystick.analogX <= h / 3 * 2 && joystick.analogY >= w / 3 * 2 && joystick.analogY <= w) {
                    joystick.updateAnalog(joystick.commands[23], "");
                } else if (joystick.analogX >= h / 3 * 2 && joystick.analogX <= h && joystick.analogY >= w / 3 * 2 && joystick.analogY <= w) {
                    joystick.updateAnalog(joystick.commands[23], joystick.commands[25]);
                }
                break;
            // Without a connection a cancel ends here, leaving the image where it was and nothing
            // released.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.connection == null)
                    break;
            case MotionEvent.ACTION_UP:
                if (joystick.honeycombOrLater) {
                    joystick.secondCenterStick.setX(joystick.analogOriginX);
                    joystick.secondCenterStick.setY(joystick.analogOriginY);
                }
                // "" means nothing is held. The horizontal direction goes through
                // slot 7 and the vertical through slot 8, and clearing
                // stops repeat sends.
                if (!joystick.altPadHorizontal.equals("")) {
                    joystick.connection.setPendingMsg7("b" + joystick.altPadHorizontal);
                    joystick.altPadHorizontal = "";
                }
                if (!joystick.altPadVertical.equals("")) {
                    joystick.connection.setPendingMsg8("b" + joystick.altPadVertical);
                    joystick.altPadVertical = "";
                }
                break;
        }
        return true;
    }
}
