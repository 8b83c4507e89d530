package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

// handle dpad presses of the second stick
class SbStickDragTouchListener2 implements View.OnTouchListener {

    // references needed - Joystick Activity
    final JoystickPSb joystick;

    // constant fields required
    private final Vibrator vibrator;
    private final long[] vibratePattern;


    SbStickDragTouchListener2(JoystickPSb joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // The second ring is measured on every event, so the grid follows the current layout.
        final int viewHeight = joystick.ring2.getHeight();
        final int viewWidth = joystick.ring2.getWidth();

        switch (motionEvent.getAction()) {
            // touch down code
            case MotionEvent.ACTION_DOWN: {
                vibrator.vibrate(vibratePattern, -1);
                // The second stick keeps its own fields, so dragging it never disturbs the state
                // of the first stick. ACTION_DOWN falls through into the move code with a zero
                // delta.
                joystick.lastDownX2 = (int) motionEvent.getX();
                joystick.lastDownY2 = (int) motionEvent.getY();
                // remember the resting position of the stick centre; falls through to the move code
                if (joystick.hasHoneycomb) {
                    // View.getX and setX exist only from API 11, hence the hasHoneycomb guard here
                    // and below.
                    joystick.originalCenterX2 = joystick.center2.getX();
                    joystick.originalCenterY2 = joystick.center2.getY();
                }
            }

            // touch down or move code
            case MotionEvent.ACTION_MOVE: {

                // only run if in bounds of cross limits (viewHeight, viewWidth)
                if (motionEvent.getX() >= 0 && motionEvent.getX() <= viewHeight) {
                    // A coordinate outside the ring is ignored and the last in-bounds value is
                    // kept, so dragging past the edge holds the previous cell.
                    joystick.touchX2 = (int) motionEvent.getX();
                }
                if (motionEvent.getY() >= 0 && motionEvent.getY() <= viewWidth) {
                    joystick.touchY2 = (int) motionEvent.getY();
                }

                // move the stick centre along with the touch
                if (joystick.hasHoneycomb) {
                    // Shifts the centre by the change since the previous event. For example,
                    // lastDownY2 30 and touchY2 20 move it 10 px up.
                    joystick.center2.setX(joystick.center2.getX() + (joystick.touchX2 - joystick.lastDownX2));
                    joystick.center2.setY(joystick.center2.getY() + (joystick.touchY2 - joystick.lastDownY2));
                }

                // only run if in bounds of cross limits (viewHeight, viewWidth)
                if (motionEvent.getX() >= 0 && motionEvent.getX() <= viewHeight) {
                    // Updated only after the move, so the next event measures its delta from this
                    // one.
                    joystick.lastDownX2 = (int) motionEvent.getX();
                }
                if (motionEvent.getY() >= 0 && motionEvent.getY() <= viewWidth) {
                    joystick.lastDownY2 = (int) motionEvent.getY();
                }

                // send the keys for the touched cell of a 3x3 grid
                if (joystick.touchX2 >= 0 && joystick.touchX2 <= viewHeight / 3 && joystick.touchY2 >= 0 && joystick.touchY2 <= viewWidth / 3) {
                    // top left
                    joystick.updateDpad(joystick.keys[22], joystick.keys[24]);
                } else if (joystick.touchX2 >= viewHeight / 3 && joystick.touchX2 <= (viewHeight / 3) * 2 && joystick.touchY2 >= 0 && joystick.touchY2 <= viewWidth / 3) {
                    // top middle
                    joystick.updateDpad(joystick.keys[22], "");
                } else if (joystick.touchX2 >= (viewHeight / 3) * 2 && joystick.touchX2 <= viewHeight && joystick.touchY2 >= 0 && joystick.touchY2 <= viewWidth / 3) {
                    // top right
                    joystick.updateDpad(joystick.keys[22], joystick.keys[25]);
                } else if (joystick.touchX2 >= 0 && joystick.touchX2 <= viewHeight / 3 && joystick.touchY2 >= viewWidth / 3 && joystick.touchY2 <= (viewWidth / 3) * 2) {
                    // middle left
                    joystick.updateDpad(joystick.keys[24], "");
                } else if (joystick.touchX2 >= (viewHeight / 3) * 2 && joystick.touchX2 <= viewHeight && joystick.touchY2 >= viewWidth / 3 && joystick.touchY2 <= (viewWidth / 3) * 2) {
                    // middle right
                    joystick.updateDpad(joystick.keys[25], "");
                } else if (joystick.touchX2 >= 0 && joystick.touchX2 <= viewHeight / 3 && joystick.touchY2 >= (viewWidth / 3) * 2 && joystick.touchY2 <= viewWidth) {
                    // bottom left
                    joystick.updateDpad(joystick.keys[23], joystick.keys[24]);
                } else if (joystick.touchX2 >= viewHeight / 3 && joystick.touchX2 <= (viewHeight / 3) * 2 && joystick.touchY2 >= (viewWidth / 3) * 2 && joystick.touchY2 <= viewWidth) {
                    // bottom middle
                    joystick.updateDpad(joystick.keys[23], "");
                } else if (joystick.touchX2 >= (viewHeight / 3) * 2 && joystick.touchX2 <= viewHeight && joystick.touchY2 >= (viewWidth / 3) * 2 && joystick.touchY2 <= viewWidth) {
                    // bottom right
                    joystick.updateDpad(joystick.keys[23], joystick.keys[25]);
                }
                // The cells split at thirds. With a 300 px ring the bands are 0–100, 100–200 and
                // 200–300, and a boundary value goes to the earlier branch. The centre cell
                // matches no branch, so updateDpad is not called there.
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                if (joystick.connection == null)
                    break;
            // touch up code
            case MotionEvent.ACTION_UP: {

                // reset the stick centre to its resting position
                if (joystick.hasHoneycomb) {
                    // Puts back the position saved on ACTION_DOWN.
                    joystick.center2.setX(joystick.originalCenterX2);
                    joystick.center2.setY(joystick.originalCenterY2);
                }

                // release the held keys after touch up
                if (!joystick.uP.equals("")) {
                    // The second stick releases the keys updateDpad holds for it. Each field is
                    // cleared after release, so a repeated ACTION_UP sends nothing. An empty
                    // string means nothing is held.
                    joystick.connection.setPendingMsg5("b" + joystick.uP);
                    joystick.uP = "";
                }
                if (!joystick.dP.equals("")) {
                    // The vertical key is released the same way.
                    joystick.connection.setPendingMsg6("b" + joystick.dP);
                    joystick.dP = "";
                }
                break;
            }
        }

        // Returning true keeps ACTION_MOVE and ACTION_UP coming to this listener.
        return true;
    }
}
