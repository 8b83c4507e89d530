package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * D-pad handler. It picks one of eight directions from a 3x3 grid over the image, swaps in the
 * matching picture, and releases held keys on lift.
 */
class NesDPadTouchListener implements View.OnTouchListener {

    private final Vibrator vibrator;
    private final long[] vibratePattern;
    final JoystickNes joystick;

    NesDPadTouchListener(JoystickNes joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Grid cells are integer thirds. A 300 px side splits at 100 and 200, so x=150, y=40
        // selects up. A boundary value goes to the earlier branch. The centre cell and points
        // outside the image match nothing, which leaves the direction and the picture unchanged.
        final int bgHeight = joystick.dpadImage.getHeight();
        final int bgWidth = joystick.dpadImage.getWidth();
        int pos[] = new int[2];
        joystick.dpadImage.getLocationOnScreen(pos);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
            // ACTION_DOWN falls through here, so the first touch already selects a direction.
            case MotionEvent.ACTION_MOVE:
                // up-left
                if (x >= 0 && x <= bgHeight / 3 && y >= 0 && y <= bgWidth / 3) {
                    joystick.setDirection(joystick.keys[0], joystick.keys[2]);
                    joystick.dpadImage.setImageResource(R.drawable.direcional_lu);
                }
                // up
                else if (x >= bgHeight / 3 && x <= (bgHeight / 3) * 2 && y >= 0 && y <= bgWidth / 3) {
                    joystick.setDirection(joystick.keys[0], "");
                    joystick.dpadImage.setImageResource(R.drawable.direcional_up);
                }
                // up-right
                else if (x >= (bgHeight / 3) * 2 && x <= bgHeight && y >= 0 && y <= bgWidth / 3) {
                    joystick.setDirection(joystick.keys[0], joystick.keys[3]);
                    joystick.dpadImage.setImageResource(R.drawable.direcional_ru);
                }
                // left
                else if (x >= 0 && x <= bgHeight / 3 && y >= bgWidth / 3 && y <= (bgWidth / 3) * 2) {
                    joystick.setDirection(joystick.keys[2], "");
                    joystick.dpadImage.setImageResource(R.drawable.direcional_lf);
                }
                // right
                else if (x >= (bgHeight / 3) * 2 && x <= bgHeight && y >= bgWidth / 3 && y <= (bgWidth / 3) * 2) {
                    joystick.setDirection(joystick.keys[3], "");
                    joystick.dpadImage.setImageResource(R.drawable.direcional_rt);
                }
                // down-left
                else if (x >= 0 && x <= bgHeight / 3 && y >= (bgWidth / 3) * 2 && y <= bgWidth) {
                    joystick.setDirection(joystick.keys[1], joystick.keys[2]);
                    joystick.dpadImage.setImageResource(R.drawable.direcional_dlpng);
                }
                // down
                else if (x >= bgHeight / 3 && x <= (bgHeight / 3) * 2 && y >= (bgWidth / 3) * 2 && y <= bgWidth) {
                    joystick.setDirection(joystick.keys[1], "");
                    joystick.dpadImage.setImageResource(R.drawable.direcional_down);
                }
                // down-right
                else if (x >= (bgHeight / 3) * 2 && x <= bgHeight && y >= (bgWidth / 3) * 2 && y <= bgWidth) {
                    joystick.setDirection(joystick.keys[1], joystick.keys[3]);
                    joystick.dpadImage.setImageResource(R.drawable.direcional_dr);
                }
                break;
            // The picture resets first. Each held key is then released once and cleared to "", so
            // a second lift sends nothing. Both fields must be non-null.
            case MotionEvent.ACTION_UP:
                joystick.dpadImage.setImageResource(R.drawable.direcional);
                if (!(joystick.pressedKey).equals("")) {
                    joystick.connection.releasePrimaryKey("b" + joystick.pressedKey);
                    joystick.pressedKey = "";
                }
                if (!(joystick.pressedSecondKey).equals("")) {
                    joystick.connection.releaseKey("b" + joystick.pressedSecondKey);
                    joystick.pressedSecondKey = "";
                }
                break;
        }
        return true;
    }
}
