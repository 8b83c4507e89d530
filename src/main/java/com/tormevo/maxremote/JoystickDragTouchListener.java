/*
 * Turns a finger on the ring of a Joystick8Botoes2 screen into directional keys. Touch-down
 * records the start point and, when hasHoneycomb is set, the center view's position, then falls
 * into the move handling. The move handling keeps the last in-range point in pollCount (X) and
 * xStep (Y), drags center by the step since the previous point, and picks keys through
 * updateDirectionalKeys. Lift or cancel puts center back and queues release messages for
 * currentKeyA and currentKeyB through connection.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class JoystickDragTouchListener implements View.OnTouchListener {

    final Joystick8Botoes2 buttons;
    private final Vibrator vibrator;
    private final long[] pattern;

    JoystickDragTouchListener (Joystick8Botoes2 buttons, Vibrator vibrator,
                          long[] pattern) {
        this.buttons = buttons;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int height = buttons.ring.getHeight();
        int width = buttons.ring.getWidth();
        // the pad is split into a 3x3 grid; each outer cell maps to a direction or diagonal
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // remember where the touch started
                vibrator.vibrate(pattern, -1);
                // spinCount and yStep hold the previous point; the move code subtracts them from
                // the current one to get the step.
                buttons.spinCount = (int) event.getX();
                buttons.yStep = (int) event.getY();

                if (buttons.hasHoneycomb) {
                    // remember the stick's resting position
                    buttons.sensorPitch = buttons.center.getX();
                    buttons.sensorRoll = buttons.center.getY();
                }
                // falls through to handle the initial position like a move
            case MotionEvent.ACTION_MOVE:
                // X is bounded by height and Y by width, here and below. A point outside the range
                // keeps the previous value, so sliding off the ring holds the last cell.
                if (event.getX() >= 0 && event.getX() <= height) {
                    buttons.pollCount = (int) event.getX();
                }
                if (event.getY() >= 0 && event.getY() <= width) {
                    buttons.xStep = (int) event.getY();
                }
                // move the stick along with the finger
                if (buttons.hasHoneycomb) {
                    // On the first pass from ACTION_DOWN the step is zero, because both pairs were
                    // just set from the same point. Example: previous X 40 and new X 55 move
                    // center right by 15.
                    buttons.center.setX(buttons.center.getX() + (buttons.pollCount - buttons.spinCount));
                    buttons.center.setY(buttons.center.getY() + (buttons.xStep - buttons.yStep));
                }
                // Updating the previous point after the step makes each move relative to the last
                // event, not to the touch-down.
                if (event.getX() >= 0 && event.getX() <= height) {
                    buttons.spinCount = (int) event.getX();
                }
                if (event.getY() >= 0 && event.getY() <= width) {
                    buttons.yStep = (int) event.getY();
                }
                /*
                 * Pick the directional keys from the cell being touched.
                 */

                if (buttons.pollCount >= 0 && buttons.pollCount <= height / 3 && buttons.xStep >= 0 && buttons.xStep <= width / 3) {
                    // top left
                    buttons.updateDirectionalKeys(buttons.keyNames[18], buttons.keyNames[20]);
                } else if (buttons.pollCount >= height / 3 && buttons.pollCount <= height / 3 * 2 && buttons.xStep >= 0 && buttons.xStep <= width / 3) {
                    // top
                    buttons.updateDirectionalKeys(buttons.keyNames[18], "");
                } else if (buttons.pollCount >= height / 3 * 2 && buttons.pollCount <= height && buttons.xStep >= 0 && buttons.xStep <= width / 3) {
                    // top right
                    buttons.updateDirectionalKeys(buttons.keyNames[18], buttons.keyNames[21]);
                } else if (buttons.pollCount >= 0 && buttons.pollCount <= height / 3 && buttons.xStep >= width / 3 && buttons.xStep <= width / 3 * 2) {
                    // left
                    buttons.updateDirectionalKeys(buttons.keyNames[20], "");
                } else if (buttons.pollCount >= height / 3 * 2 && buttons.pollCount <= height && buttons.xStep >= width / 3 && buttons.xStep <= width / 3 * 2) {
                    // right
                    buttons.updateDirectionalKeys(buttons.keyNames[21], "");
                } else if (buttons.pollCount >= 0 && buttons.pollCount <= height / 3 && buttons.xStep >= width / 3 * 2 && buttons.xStep <= width) {
                    // bottom left
                    buttons.updateDirectionalKeys(buttons.keyNames[19], buttons.keyNames[20]);
                } else if (buttons.pollCount >= height / 3 && buttons.pollCount <= height / 3 * 2 && buttons.xStep >= width / 3 * 2 && buttons.xStep <= width) {
                    // bottom
                    buttons.updateDirectionalKeys(buttons.keyNames[19], "");
                } else if (buttons.pollCount >= height / 3 * 2 && buttons.pollCount <= height && buttons.xStep >= width / 3 * 2 && buttons.xStep <= width) {
                    // bottom right
                    buttons.updateDirectionalKeys(buttons.keyNames[19], buttons.keyNames[21]);
                }
                // Borders use integer thirds, e.g. height 301 gives 100 and 200. A value on a
                // border, such as 100, matches the earlier branch, and the central cell matches
                // none, which leaves the keys from the last call in place.
                break;
            // A null connection makes cancel end here; otherwise it runs the release path below.
            case MotionEvent.ACTION_CANCEL:
                if (buttons.connection == null)
                    break;
            case MotionEvent.ACTION_UP:
                if (buttons.hasHoneycomb) {
                    buttons.center.setX(buttons.sensorPitch);
                    buttons.center.setY(buttons.sensorRoll);
                }
                // currentKeyA and currentKeyB must be non-null, and an empty string means no key
                // is held. Clearing them after queueing keeps a second release from repeating the
                // message.
                if (!buttons.currentKeyA.equals("")) {
                    buttons.connection.setPendingMsg5("b" + buttons.currentKeyA);
                    buttons.currentKeyA = "";
                }
                if (!buttons.currentKeyB.equals("")) {
                    buttons.connection.setPendingMsg6("b" + buttons.currentKeyB);
                    buttons.currentKeyB = "";
                }
                break;
            default:
                break;
        }
        return true;
    }

}
