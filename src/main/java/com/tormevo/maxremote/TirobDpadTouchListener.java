/*
 * Maps a finger on the JoystickTirob directional pad to one of eight directions. The pad is split
 * into a three-by-three grid, and each touch or move hands one or two categoria entries to
 * escreveIndicator and shows the matching image. On release, any direction stored in
 * ultimoIndicatorZ or ultimoIndicatorB is sent once with a "b" prefix and then cleared.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class TirobDpadTouchListener implements View.OnTouchListener {

    /**
     * This screen supplies the pad view, the categoria direction values, envio, and the two
     * last-direction fields that the release step reads and resets.
     */
    final JoystickTirob joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    TirobDpadTouchListener(JoystickTirob joystick, Vibrator vibrator, long[] pattern) {

        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // The size is read on every event, so the grid follows the view's current layout; thirds
        // use integer division, so a 301-pixel side gives thirds of 100 and the last cell spans
        // 200 to 301.
        int ringBoundsY = joystick.imageViewDpad.getHeight();
        int ringBoundsX = joystick.imageViewDpad.getWidth();

        int[] coords = new int[2];
        joystick.imageViewDpad.getLocationOnScreen(coords);

        // These coordinates are relative to the pad view, so a finger dragged off its left or top
        // edge gives negative values that match no cell.
        final float x = motionEvent.getX();
        final float y = motionEvent.getY();

        switch (motionEvent.getAction()) {
            // There is deliberately no break: a press vibrates and is then handled exactly like a
            // move, so the first touch already picks a direction.
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
            case MotionEvent.ACTION_MOVE:
                // Get finger position on screen and send values to external function
                if (x >= 0 && x <= ringBoundsY / 3 && y >= 0 && y <= ringBoundsX / 3) {
                    // Cells are tested in order, so a point on a shared edge goes to the first
                    // match; with a 300 by 300 view each third is 100, and x=100, y=40 lands in
                    // the upper-left cell, not the up cell.
                    joystick.escreveIndicator(joystick.categoria[0], joystick.categoria[2]);// UL
                    joystick.imageViewDpad.setImageResource(R.drawable.direcional_lu);
                } else if (x >= ringBoundsY / 3 && x <= (ringBoundsY / 3) * 2 && y >= 0 && y <= ringBoundsX / 3) {
                    // Straight directions pass an empty string as the second value, while
                    // diagonals pass both axes.
                    joystick.escreveIndicator(joystick.categoria[0], "");// U
                    joystick.imageViewDpad.setImageResource(R.drawable.direcional_up);
                } else if (x >= (ringBoundsY / 3) * 2 && x <= ringBoundsY && y >= 0 && y <= ringBoundsX / 3) {
                    joystick.escreveIndicator(joystick.categoria[0], joystick.categoria[3]);// UR
                    joystick.imageViewDpad.setImageResource(R.drawable.direcional_ru);
                } else if (x >= 0 && x <= ringBoundsY / 3 && y >= ringBoundsX / 3 && y <= (ringBoundsX / 3) * 2) {
                    joystick.escreveIndicator(joystick.categoria[2], "");// Left
                    joystick.imageViewDpad.setImageResource(R.drawable.direcional_lf);
                } else if (x >= (ringBoundsY / 3) * 2 && x <= ringBoundsY && y >= ringBoundsX / 3 && y <= (ringBoundsX / 3) * 2) {
                    joystick.escreveIndicator(joystick.categoria[3], "");// Right
                    joystick.imageViewDpad.setImageResource(R.drawable.direcional_rt);
                } else if (x >= 0 && x <= ringBoundsY / 3 && y >= (ringBoundsX / 3) * 2 && y <= ringBoundsX) {
                    joystick.escreveIndicator(joystick.categoria[1], joystick.categoria[2]);// DL
                    joystick.imageViewDpad.setImageResource(R.drawable.direcional_dlpng);
                } else if (x >= ringBoundsY / 3 && x <= (ringBoundsY / 3) * 2 && y >= (ringBoundsX / 3) * 2 && y <= ringBoundsX) {
                    joystick.escreveIndicator(joystick.categoria[1], "");// down
                    joystick.imageViewDpad.setImageResource(R.drawable.direcional_down);
                } else if (x >= (ringBoundsY / 3) * 2 && x <= ringBoundsY && y >= (ringBoundsX / 3) * 2 && y <= ringBoundsX) {
                    joystick.escreveIndicator(joystick.categoria[1], joystick.categoria[3]);// DR
                    joystick.imageViewDpad.setImageResource(R.drawable.direcional_dr);
                }
                // The centre cell and points outside the view match no branch, so no call is made
                // and the image stays as it was.
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel is treated as a release unless envio is null, in which case nothing is
                // reset.
                if (joystick.envio == null)
                    break;
            case MotionEvent.ACTION_UP:
                // The neutral image is restored before the release messages are sent.
                joystick.imageViewDpad.setImageResource(R.drawable.direcional);

                // Each remembered direction is sent once and then emptied, so a later cancel or
                // release sends nothing for it again.
                if(!joystick.ultimoIndicatorZ.equals("")) {
                    joystick.envio.setPendingMsg5("b" + joystick.ultimoIndicatorZ);
                    joystick.ultimoIndicatorZ = "";
                }

                if(!joystick.ultimoIndicatorB.equals("")) {
                    joystick.envio.setPendingMsg6("b" + joystick.ultimoIndicatorB);
                    joystick.ultimoIndicatorB = "";
                }

                break;
        }
        // Returning true keeps this view receiving the moves and the release of the same gesture.
        return true;
    }
}
