/*
 * Maps touches on the Nesb directional image to pad directions. Each press or move finds the outer
 * cell of a 3x3 grid under the finger, passes up to two commands to joystick.updatePad and shows
 * the matching arrow drawable. A release, or a cancel while connection is set, restores the plain
 * image and queues a "b" message for each held direction through setPendingMsg5 and
 * setPendingMsg6. The padHorizontal and padVertical fields are shared with updatePad and cleared
 * here once released.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class NesbDpadTouchListener implements View.OnTouchListener {
    final JoystickNesb joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    NesbDpadTouchListener(JoystickNesb joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Sizes are read on every event, so the grid follows the view's current size.
        int h = joystick.directional.getHeight();
        int w = joystick.directional.getWidth();
        int location[] = new int[2];
        joystick.directional.getLocationOnScreen(location);

        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                // falls through so the press also picks a direction
            case MotionEvent.ACTION_MOVE:
                // the pad is split into a 3x3 grid; each outer cell is one direction
                if (x >= 0 && x <= h / 3 && y >= 0 && y <= w / 3) {
                    // Cuts use integer division: with h = w = 300 they fall at 100 and 200, so a
                    // touch at (50, 40) lands here and sends commands[0] with commands[2]. A value
                    // on a cut, such as x = 100, takes the first branch that matches in this
                    // order.
                    joystick.updatePad(joystick.commands[0], joystick.commands[2]);
                    joystick.directional.setImageResource(R.drawable.direcional_lu);
                } else if (x >= h / 3 && x <= h / 3 * 2 && y >= 0 && y <= w / 3) {
                    joystick.updatePad(joystick.commands[0], "");
                    joystick.directional.setImageResource(R.drawable.direcional_up);
                } else if (x >= h / 3 * 2 && x <= h && y >= 0 && y <= w / 3) {
                    joystick.updatePad(joystick.commands[0], joystick.commands[3]);
                    joystick.directional.setImageResource(R.drawable.direcional_ru);
                } else if (x >= 0 && x <= h / 3 && y >= w / 3 && y <= w / 3 * 2) {
                    joystick.updatePad(joystick.commands[2], "");
                    joystick.directional.setImageResource(R.drawable.direcional_lf);
                } else if (x >= h / 3 * 2 && x <= h && y >= w / 3 && y <= w / 3 * 2) {
                    joystick.updatePad(joystick.commands[3], "");
                    joystick.directional.setImageResource(R.drawable.direcional_rt);
                } else if (x >= 0 && x <= h / 3 && y >= w / 3 * 2 && y <= w) {
                    joystick.updatePad(joystick.commands[1], joystick.commands[2]);
                    joystick.directional.setImageResource(R.drawable.direcional_dlpng);
                } else if (x >= h / 3 && x <= h / 3 * 2 && y >= w / 3 * 2 && y <= w) {
                    joystick.updatePad(joystick.commands[1], "");
                    joystick.directional.setImageResource(R.drawable.direcional_down);
                } else if (x >= h / 3 * 2 && x <= h && y >= w / 3 * 2 && y <= w) {
                    joystick.updatePad(joystick.commands[1], joystick.commands[3]);
                    joystick.directional.setImageResource(R.drawable.direcional_dr);
                }
                // The centre cell and points outside the view match no branch, so the last
                // direction and image stay as they were until another cell is reached or the
                // finger lifts.
                break;
            // With no connection a cancel stops here and nothing is released; otherwise it runs
            // the release steps below.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.connection == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.directional.setImageResource(R.drawable.direcional);
                // A release message goes out only for an axis that is actually held, so a tap that
                // never left the centre sends nothing.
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
