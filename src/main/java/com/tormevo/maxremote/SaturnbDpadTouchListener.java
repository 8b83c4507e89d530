/*
 * Maps touches on joystickB's dpad image to direction keys using a 3x3 grid whose eight outer
 * cells each pick a direction. Press and move events choose a cell, hand its codes from keyNames
 * to updateDpad and show the matching image. Release sends each key still held in dpadKeyY or
 * dpadKeyA with a "b" prefix through buttonKeys, clears it and restores the resting image.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SaturnbDpadTouchListener implements View.OnTouchListener {
    final JoystickSaturnb joystickB;
    private final Vibrator vibrator;
    private final long[] pattern;

    SaturnbDpadTouchListener(JoystickSaturnb joystickB, Vibrator vibrator, long[] pattern) {
        this.joystickB = joystickB;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Cut points are integer thirds of parHeight along x and of parWidth along y; with both at
        // 300 they are 100 and 200, so a touch at (50, 250) lands in the down-left cell.
        int parHeight = joystickB.dpad.getHeight();
        int parWidth = joystickB.dpad.getWidth();
        int[] parLoc = new int[2];
        joystickB.dpad.getLocationOnScreen(parLoc);
        float absX = e.getX();
        float absY = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the vibration pattern once.
                vibrator.vibrate(pattern, -1);
                // falls through: the initial touch is handled like a move
            case MotionEvent.ACTION_MOVE:
                // Branches are tested in order with inclusive bounds, so a point on a cut line
                // such as y = 100 goes to the earlier cell; the centre cell and points outside the
                // grid match nothing and change neither keys nor image.
                if (absX >= 0 && absX <= (parHeight / 3) && absY >= 0 && absY <= (parWidth / 3)) {
                    // keyNames[0] or [1] is passed first and [2] or [3] second, with "" where the
                    // cell has no component on that axis.
                    joystickB.updateDpad(joystickB.keyNames[0], joystickB.keyNames[2]);
                    joystickB.dpad.setImageResource(R.drawable.direcional_lu);
                } else if (absX >= (parHeight / 3) && absX <= (parHeight / 3) * 2 && absY >= 0 && absY <= (parWidth / 3)) {
                    joystickB.updateDpad(joystickB.keyNames[0], "");
                    joystickB.dpad.setImageResource(R.drawable.direcional_up);
                } else if (absX >= (parHeight / 3) * 2 && absX <= parHeight && absY >= 0 && absY <= (parWidth / 3)) {
                    joystickB.updateDpad(joystickB.keyNames[0], joystickB.keyNames[3]);
                    joystickB.dpad.setImageResource(R.drawable.direcional_ru);
                } else if (absX >= 0 && absX <= (parHeight / 3) && absY >= (parWidth / 3) && absY <= (parWidth / 3) * 2) {
                    joystickB.updateDpad(joystickB.keyNames[2], "");
                    joystickB.dpad.setImageResource(R.drawable.direcional_lf);
                } else if (absX >= (parHeight / 3) * 2 && absX <= (parHeight) && absY >= (parWidth / 3) && absY <= (parWidth / 3) * 2) {
                    joystickB.updateDpad(joystickB.keyNames[3], "");
                    joystickB.dpad.setImageResource(R.drawable.direcional_rt);
                } else if (absX >= 0 && absX <= (parHeight / 3) && absY >= (parWidth / 3) * 2 && absY <= (parWidth)) {
                    joystickB.updateDpad(joystickB.keyNames[1], joystickB.keyNames[2]);
                    joystickB.dpad.setImageResource(R.drawable.direcional_dlpng);
                } else if (absX >= (parHeight / 3) && absX <= (parHeight / 3) * 2 && absY >= (parWidth / 3) * 2 && absY <= (parWidth)) {
                    joystickB.updateDpad(joystickB.keyNames[1], "");
                    joystickB.dpad.setImageResource(R.drawable.direcional_down);
                } else if (absX >= (parHeight / 3) * 2 && absX <= (parHeight) && absY >= (parWidth / 3) * 2 && absY <= (parWidth)) {
                    joystickB.updateDpad(joystickB.keyNames[1], joystickB.keyNames[3]);
                    joystickB.dpad.setImageResource(R.drawable.direcional_dr);
                }
                break;
            // A cancel runs the release steps below only when buttonKeys is set.
            case MotionEvent.ACTION_CANCEL:
                if (joystickB.buttonKeys == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystickB.dpad.setImageResource(R.drawable.direcional);
                // Each held key is sent once and reset to "" so a repeated release sends nothing
                // for it; dpadKeyY goes through setPendingMsg5 and dpadKeyA through
                // setPendingMsg6.
                if (!joystickB.dpadKeyY.equals("")) {
                    joystickB.buttonKeys.setPendingMsg5("b" + joystickB.dpadKeyY);
                    joystickB.dpadKeyY = "";
                }
                if (!joystickB.dpadKeyA.equals("")) {
                    joystickB.buttonKeys.setPendingMsg6("b" + joystickB.dpadKeyA);
                    joystickB.dpadKeyA = "";
                }
                break;
        }
        return true;
    }
}
