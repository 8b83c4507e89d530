/*
 * Drags the stick centre view with the finger and maps the touch to a 3x3 grid over the ring,
 * passing keys 18 and 19 for the top and bottom rows and 20 and 21 for the left and right columns
 * to updateDpad. Down, move and up share the touch, last and resting positions through JoystickPSb
 * fields. On up or cancel the centre goes back to rest and uP and dP are sent out and emptied.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

// handle dpad presses
class SbStickDragTouchListener implements View.OnTouchListener {

    // references needed - Joystick Activity
    final JoystickPSb joystick;

    // constant fields required
    private final Vibrator vibrator;
    private final long[] vibratePattern;


    SbStickDragTouchListener(JoystickPSb joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // The ring's size sets both the bounds for accepting coordinates and the grid: a 300 px
        // ring puts cell edges at 100 and 200.
        final int viewHeight = joystick.ring.getHeight();
        final int viewWidth = joystick.ring.getWidth();

        switch (motionEvent.getAction()) {
            // touch down code
            case MotionEvent.ACTION_DOWN: {
                vibrator.vibrate(vibratePattern, -1);
                // Setting the last position to the touch point makes the drag delta zero when down
                // falls through into the move code.
                joystick.lastDownX = (int) motionEvent.getX();
                joystick.lastDownY = (int) motionEvent.getY();
                // remember the resting position of the stick centre; falls through to the move code
                if (joystick.hasHoneycomb) {
                    // Every getX/setX on the centre is guarded by hasHoneycomb, as those View
                    // methods need Honeycomb or later.
                    joystick.originalCenterX = joystick.center.getX();
                    joystick.originalCenterY = joystick.center.getY();
                }
            }

            // touch down or move code
            case MotionEvent.ACTION_MOVE: {

                // only run if in bounds of cross limits (viewHeight, viewWidth)
                if (motionEvent.getX() >= 0 && motionEvent.getX() <= viewHeight) {
                    // Out-of-range coordinates are ignored, not clamped, so touchX and touchY keep
                    // their last in-range values while the finger is outside the ring.
                    joystick.touchX = (int) motionEvent.getX();
                }
                if (motionEvent.getY() >= 0 && motionEvent.getY() <= viewWidth) {
                    joystick.touchY = (int) motionEvent.getY();
                }

                // move the stick centre along with the touch
                if (joystick.hasHoneycomb) {
                    // The centre shifts by the change since the previous event: with lastDownX 120
                    // and touchX 135 it moves right by 15 px.
                    joystick.center.setX(joystick.center.getX() + (joystick.touchX - joystick.lastDownX));
                    joystick.center.setY(joystick.center.getY() + (joystick.touchY - joystick.lastDownY));
                }

                // only run if in bounds of cross limits (viewHeight, viewWidth)
                if (motionEvent.getX() >= 0 && motionEvent.getX() <= viewHeight) {
                    // The last position is updated after the shift under the same bounds, so an
                    // out-of-range event leaves touch and last equal and adds no offset.
                    joystick.lastDownX = (int) motionEvent.getX();
                }
                if (motionEvent.getY() >= 0 && motionEvent.getY() <= viewWidth) {
                    joystick.lastDownY = (int) motionEvent.getY();
                }

                // send the keys for the touched cell of a 3x3 grid
                if (joystick.touchX >= 0 && joystick.touchX <= viewHeight / 3 && joystick.touchY >= 0 && joystick.touchY <= viewWidth / 3) {
                    // top left
                    joystick.updateDpad(joystick.keys[18], joystick.keys[20]);
                } else if (joystick.touchX >= viewHeight / 3 && joystick.touchX <= (viewHeight / 3) * 2 && joystick.touchY >= 0 && joystick.touchY <= viewWidth / 3) {
                    // top middle
                    joystick.updateDpad(joystick.keys[18], "");
                } else if (joystick.touchX >= (viewHeight / 3) * 2 && joystick.touchX <= viewHeight && joystick.touchY >= 0 && joystick.touchY <= viewWidth / 3) {
                    // top right
                    joystick.updateDpad(joystick.keys[18], joystick.keys[21]);
                } else if (joystick.touchX >= 0 && joystick.touchX <= viewHeight / 3 && joystick.touchY >= viewWidth / 3 && joystick.touchY <= (viewWidth / 3) * 2) {
                    // middle left
                    joystick.updateDpad(joystick.keys[20], "");
                } else if (joystick.touchX >= (viewHeight / 3) * 2 && joystick.touchX <= viewHeight && joystick.touchY >= viewWidth / 3 && joystick.touchY <= (viewWidth / 3) * 2) {
                    // middle right
                    joystick.updateDpad(joystick.keys[21], "");
                } else if (joystick.touchX >= 0 && joystick.touchX <= viewHeight / 3 && joystick.touchY >= (viewWidth / 3) * 2 && joystick.touchY <= viewWidth) {
                    // bottom left
                    joystick.updateDpad(joystick.keys[19], joystick.keys[20]);
                } else if (joystick.touchX >= viewHeight / 3 && joystick.touchX <= (viewHeight / 3) * 2 && joystick.touchY >= (viewWidth / 3) * 2 && joystick.touchY <= viewWidth) {
                    // bottom middle
                    joystick.updateDpad(joystick.keys[19], "");
                } else if (joystick.touchX >= (viewHeight / 3) * 2 && joystick.touchX <= viewHeight && joystick.touchY >= (viewWidth / 3) * 2 && joystick.touchY <= viewWidth) {
                    // bottom right
                    joystick.updateDpad(joystick.keys[19], joystick.keys[21]);
                }
                // The grid uses the stored touch values, so a finger outside the ring keeps the
                // last direction; the centre cell matches no branch, and on a shared edge the
                // earlier branch wins.
                break;
            }
            // Cancel falls through to the release code unless there is no connection, since that
            // code sends through it.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.connection == null)
                    break;
            // touch up code
            case MotionEvent.ACTION_UP: {

                // reset the stick centre to its resting position
                if (joystick.hasHoneycomb) {
                    // Restoring the saved position undoes all accumulated drag shifts at once.
                    joystick.center.setX(joystick.originalCenterX);
                    joystick.center.setY(joystick.originalCenterY);
                }

                // release the held keys after touch up
                if (!joystick.uP.equals("")) {
                    // Each non-empty field is sent with a "b" prefix, slot 5 for uP and slot 6 for
                    // dP, then emptied, so a repeated up or cancel sends nothing more.
                    joystick.connection.setPendingMsg5("b" + joystick.uP);
                    joystick.uP = "";
                }
                if (!joystick.dP.equals("")) {
                    joystick.connection.setPendingMsg6("b" + joystick.dP);
                    joystick.dP = "";
                }
                break;
            }
        }

        // Returning true keeps the move and up events of the drag coming to this listener.
        return true;
    }
}
