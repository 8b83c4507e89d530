/*
 * Maps touches on the joystick's directional image to direction keys using a 3x3 grid whose eight
 * outer cells each pick a direction. Press and move events choose a cell, hand its vertical and
 * horizontal codes from downCodes to updateStickKeys and show the matching image. Release sends
 * each key still held in currentHorizontalKey or currentVerticalKey with a "b" prefix through
 * comunica, clears it and restores the resting image.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SaturnDpadTouchListener implements View.OnTouchListener {
    final JoystickSaturn joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    SaturnDpadTouchListener(JoystickSaturn joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Cut points are integer thirds of parHeight along x and of parWidth along y; with both at
        // 300 they are 100 and 200, so a touch at (250, 50) lands in the up-right cell.
        int parHeight = joystick.directional.getHeight();
        int parWidth = joystick.directional.getWidth();
        int[] parLoc = new int[2];
        joystick.directional.getLocationOnScreen(parLoc);
        float absX = e.getX();
        float absY = e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A repeat index of -1 plays the vibration pattern once.
                vibrator.vibrate(pattern, -1);
                // falls through: the initial touch is handled like a move
            case MotionEvent.ACTION_MOVE:
                // Branches are tested in order with inclusive bounds, so a point on a cut line
                // such as x = 100 goes to the earlier cell; the centre cell and points outside the
                // grid match nothing and change neither keys nor image.
                if (absX >= 0 && absX <= (parHeight / 3) && absY >= 0 && absY <= (parWidth / 3)) {
                    // The vertical code, downCodes[0] or [1], is passed first and the horizontal
                    // one, [2] or [3], second, with "" where the cell has none.
                    joystick.updateStickKeys(joystick.downCodes[0], joystick.downCodes[2]);
                    joystick.directional.setImageResource(R.drawable.direcional_lu);
                } else if (absX >= (parHeight / 3) && absX <= (parHeight / 3) * 2 && absY >= 0 && absY <= (parWidth / 3)) {
                    joystick.updateStickKeys(joystick.downCodes[0], "");
                    joystick.directional.setImageResource(R.drawable.direcional_up);
                } else if (absX >= (parHeight / 3) * 2 && absX <= parHeight && absY >= 0 && absY <= (parWidth / 3)) {
                    joystick.updateStickKeys(joystick.downCodes[0], joystick.downCodes[3]);
                    joystick.directional.setImageResource(R.drawable.direcional_ru);
                } else if (absX >= 0 && absX <= (parHeight / 3) && absY >= (parWidth / 3) && absY <= (parWidth / 3) * 2) {
                    joystick.updateStickKeys(joystick.downCodes[2], "");
                    joystick.directional.setImageResource(R.drawable.direcional_lf);
                } else if (absX >= (parHeight / 3) * 2 && absX <= (parHeight) && absY >= (parWidth / 3) && absY <= (parWidth / 3) * 2) {
                    joystick.updateStickKeys(joystick.downCodes[3], "");
                    joystick.directional.setImageResource(R.drawable.direcional_rt);
                } else if (absX >= 0 && absX <= (parHeight / 3) && absY >= (parWidth / 3) * 2 && absY <= (parWidth)) {
                    joystick.updateStickKeys(joystick.downCodes[1], joystick.downCodes[2]);
                    joystick.directional.setImageResource(R.drawable.direcional_dlpng);
                } else if (absX >= (parHeight / 3) && absX <= (parHeight / 3) * 2 && absY >= (parWidth / 3) * 2 && absY <= (parWidth)) {
                    joystick.updateStickKeys(joystick.downCodes[1], "");
                    joystick.directional.setImageResource(R.drawable.direcional_down);
                } else if (absX >= (parHeight / 3) * 2 && absX <= (parHeight) && absY >= (parWidth / 3) * 2 && absY <= (parWidth)) {
                    joystick.updateStickKeys(joystick.downCodes[1], joystick.downCodes[3]);
                    joystick.directional.setImageResource(R.drawable.direcional_dr);
                }
                break;
            // A cancel runs the release steps below only when comunica is set.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.directional.setImageResource(R.drawable.direcional);
                // Each held key is sent once and reset to "" so a repeated release sends nothing
                // for it.
                if (!joystick.currentHorizontalKey.equals("")) {
                    joystick.comunica.setPendingMsg5("b" + joystick.currentHorizontalKey);
                    joystick.currentHorizontalKey = "";
                }
                if (!joystick.currentVerticalKey.equals("")) {
                    joystick.comunica.setPendingMsg6("b" + joystick.currentVerticalKey);
                    joystick.currentVerticalKey = "";
                }
                break;
        }
        return true;
    }
}
