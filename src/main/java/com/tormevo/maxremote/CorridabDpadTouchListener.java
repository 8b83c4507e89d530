/*
 * Maps touches on the directional image of JoystickCorridab to eight directions. The touch is
 * placed in a 3x3 grid over the view, the matching pair of commandNames goes to
 * updateStickCommands, and the image switches to the drawable for that direction. Lifting or
 * cancelling restores the neutral image and queues "b" releases for any held direction through
 * communicator.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class CorridabDpadTouchListener implements View.OnTouchListener {
    final JoystickCorridab joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    CorridabDpadTouchListener(JoystickCorridab joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // As in the grid below, x is measured against the height and y against the width.
        int height = joystick.directional.getHeight();
        int width = joystick.directional.getWidth();
        int[] xy = new int[2];
        joystick.directional.getLocationOnScreen(xy);
        float x = event.getX(), y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The -1 repeat index plays the pattern once.
                vibrator.vibrate(vibrationPattern, -1);
                // fall through: a touch down also updates the pad

            case MotionEvent.ACTION_MOVE:
                // With a 240x240 view each cell is 80 wide. A touch at (200, 30) fails the first
                // two tests and lands top-right, giving commandNames[0] and [3]. The top row uses
                // [0], the bottom [1], the left column [2] and the right [3]. Inclusive bounds
                // checked in order put x 80 in the left column.
                if (x >= 0 && x <= height / 3 && y >= 0 && y <= width / 3) {
                    // Top-left
                    joystick.updateStickCommands(joystick.commandNames[0], joystick.commandNames[2]);
                    joystick.directional.setImageResource(R.drawable.direcional_lu);
                } else if (x >= height / 3 && x <= height / 3 * 2 && y >= 0 && y <= width / 3) {
                    // Up
                    joystick.updateStickCommands(joystick.commandNames[0], "");
                    joystick.directional.setImageResource(R.drawable.direcional_up);
                } else if (x >= height / 3 * 2 && x <= height && y >= 0 && y <= width / 3) {
                    // Top-right
                    joystick.updateStickCommands(joystick.commandNames[0], joystick.commandNames[3]);
                    joystick.directional.setImageResource(R.drawable.direcional_ru);
                } else if (x >= 0 && x <= height / 3 && y >= width / 3 && y <= width / 3 * 2) {
                    // Left
                    joystick.updateStickCommands(joystick.commandNames[2], "");
                    joystick.directional.setImageResource(R.drawable.direcional_lf);
                } else if (x >= height / 3 * 2 && x <= height && y >= width / 3 && y <= width / 3 * 2) {
                    // Right
                    joystick.updateStickCommands(joystick.commandNames[3], "");
                    joystick.directional.setImageResource(R.drawable.direcional_rt);
                } else if (x >= 0 && x <= height / 3 && y >= width / 3 * 2 && y <= width) {
                    // Bottom-left
                    joystick.updateStickCommands(joystick.commandNames[1], joystick.commandNames[2]);
                    joystick.directional.setImageResource(R.drawable.direcional_dlpng);
                } else if (x >= height / 3 && x <= height / 3 * 2 && y >= width / 3 * 2 && y <= width) {
                    // Down
                    joystick.updateStickCommands(joystick.commandNames[1], "");
                    joystick.directional.setImageResource(R.drawable.direcional_down);
                } else if (x >= height / 3 * 2 && x <= height && y >= width / 3 * 2 && y <= width) {
                    // Bottom-right
                    joystick.updateStickCommands(joystick.commandNames[1], joystick.commandNames[3]);
                    joystick.directional.setImageResource(R.drawable.direcional_dr);
                }

                // The centre cell and points outside the view match no branch, so the last
                // direction and image stay.
                break;

            case MotionEvent.ACTION_CANCEL:
                // Cancel runs the lift code only when communicator is set.
                if (joystick.communicator == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.directional.setImageResource(R.drawable.direcional);

                // Each held direction is queued as a "b" release in its own pending slot and then
                // cleared, so a later lift does not release it again.
                if (!joystick.stickCommandA.equals("")) {
                    joystick.communicator.setPendingMsg5("b" + joystick.stickCommandA);
                    joystick.stickCommandA = "";
                }

                if (!joystick.stickCommandB.equals("")) {
                    joystick.communicator.setPendingMsg6("b" + joystick.stickCommandB);
                    joystick.stickCommandB = "";
                }

                break;
        }

        return true;
    }
}
