/*
 * Splits the dpad image into a 3x3 grid and, for a touch in one of the eight outer cells, passes
 * the matching pair from keys 0 to 3 to updateDpad and shows the image for that direction. On up
 * or cancel it restores the plain image and sends out whatever uP and dP hold, then empties them.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

// handle dpad presses
class SbDpadImageTouchListener implements View.OnTouchListener {

    // references needed - Joystick Activity
    final JoystickPSb joystick;

    // constant fields required
    private final Vibrator vibrator;
    private final long[] vibratePattern;


    SbDpadImageTouchListener(JoystickPSb joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Cells are integer thirds of the view size: for a 300 px square dpad the edges fall at
        // 100 and 200, so a touch at (150, 40) picks the top middle cell.
        final int viewHeight = joystick.dpad.getHeight();
        final int viewWidth = joystick.dpad.getWidth();
        // local vars
        int[] coordinates = new int[2];


        joystick.dpad.getLocationOnScreen(coordinates);

        // These coordinates are relative to the view receiving the event, so the grid tests need
        // no screen offset.
        float xSurface = motionEvent.getX();
        float ySurface = motionEvent.getY();


        switch (motionEvent.getAction()) {
            // touch down code
            case MotionEvent.ACTION_DOWN:
                // Down vibrates once and falls through into the move code, so the first touch
                // already selects a direction.
                vibrator.vibrate(vibratePattern, -1);
            case MotionEvent.ACTION_MOVE: {

                // send the keys for the touched cell of a 3x3 grid and show the matching image
                if (xSurface >= 0 && xSurface <= viewHeight / 3 && ySurface >= 0 && ySurface <= viewWidth / 3) {
                    // top left
                    joystick.updateDpad(joystick.keys[0], joystick.keys[2]);
                    joystick.dpad.setImageResource(R.drawable.direcional_lu);
                } else if (xSurface >= viewHeight / 3 && xSurface <= (viewHeight / 3) * 2 && ySurface >= 0 && ySurface <= viewWidth / 3) {
                    // top middle
                    joystick.updateDpad(joystick.keys[0], "");
                    // Edge cells pass an empty string as the second key, the same value the
                    // release code below treats as nothing to send.
                    joystick.dpad.setImageResource(R.drawable.direcional_up);
                } else if (xSurface >= (viewHeight / 3) * 2 && xSurface <= viewHeight && ySurface >= 0 && ySurface <= viewWidth / 3) {
                    // top right
                    joystick.updateDpad(joystick.keys[0], joystick.keys[3]);
                    joystick.dpad.setImageResource(R.drawable.direcional_ru);
                } else if (xSurface >= 0 && xSurface <= viewHeight / 3 && ySurface >= viewWidth / 3 && ySurface <= (viewWidth / 3) * 2) {
                    // middle left
                    joystick.updateDpad(joystick.keys[2], "");
                    joystick.dpad.setImageResource(R.drawable.direcional_lf);
                } else if (xSurface >= (viewHeight / 3) * 2 && xSurface <= viewHeight && ySurface >= viewWidth / 3 && ySurface <= (viewWidth / 3) * 2) {
                    // middle right
                    joystick.updateDpad(joystick.keys[3], "");
                    joystick.dpad.setImageResource(R.drawable.direcional_rt);
                } else if (xSurface >= 0 && xSurface <= viewHeight / 3 && ySurface >= (viewWidth / 3) * 2 && ySurface <= viewWidth) {
                    // bottom left
                    joystick.updateDpad(joystick.keys[1], joystick.keys[2]);
                    joystick.dpad.setImageResource(R.drawable.direcional_dlpng);
                } else if (xSurface >= viewHeight / 3 && xSurface <= (viewHeight / 3) * 2 && ySurface >= (viewWidth / 3) * 2 && ySurface <= viewWidth) {
                    // bottom middle
                    joystick.updateDpad(joystick.keys[1], "");
                    joystick.dpad.setImageResource(R.drawable.direcional_down);
                } else if (xSurface >= (viewHeight / 3) * 2 && xSurface <= viewHeight && ySurface >= (viewWidth / 3) * 2 && ySurface <= viewWidth) {
                    // bottom right
                    joystick.updateDpad(joystick.keys[1], joystick.keys[3]);
                    joystick.dpad.setImageResource(R.drawable.direcional_dr);
                }
                // The centre cell and touches outside the view match no branch, leaving keys and
                // image as they were; on a shared edge such as 100 the earlier branch wins.
                break;
            }
            // Cancel falls through to the release code unless there is no connection, since that
            // code sends through it.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.connection == null)
                    break;
            // touch up code
            case MotionEvent.ACTION_UP: {

                joystick.dpad.setImageResource(R.drawable.direcional);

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
        // Returning true keeps the move and up events of the gesture coming to this listener.
        return true;
    }
}
