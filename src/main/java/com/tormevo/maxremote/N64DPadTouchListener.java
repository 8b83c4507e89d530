/*
 * Maps a finger on the JoystickN64b directional pad to one of eight directions and swaps the pad
 * image to match. The pad is split into a 3x3 grid based on the view's size. A press vibrates
 * twice and is then handled like a move, so every event picks a cell again and calls setDirection
 * with one or two entries of notes. On release, or on cancel while comunica exists, the image
 * resets and any keys held in lastKey1 and lastKey2 are sent with a "b" prefix and cleared.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class N64DPadTouchListener implements View.OnTouchListener {

    private final Vibrator vibrator;
    private final long[] vibratePattern;
    final JoystickN64b joystick;

    N64DPadTouchListener(JoystickN64b joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The sizes are read again on every event. x is measured against thirds of the height and
        // y against thirds of the width; these only match the visible thirds on a square pad.
        final int bgHeight = joystick.directional.getHeight();
        final int bgWidth = joystick.directional.getWidth();
        int pos[] = new int[2];
        joystick.directional.getLocationOnScreen(pos);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                vibrator.vibrate(vibratePattern, -1);
            // There is no break above, so a press selects a direction at once, exactly as a move
            // would.
            case MotionEvent.ACTION_MOVE:
                // up-left
                if (x >= 0 && x <= bgHeight / 3 && y >= 0 && y <= bgWidth / 3) {
                    joystick.setDirection(joystick.notes[0], joystick.notes[2]);
                    joystick.directional.setImageResource(R.drawable.direcional_lu);
                }
                // up
                else if (x >= bgHeight / 3 && x <= (bgHeight / 3) * 2 && y >= 0 && y <= bgWidth / 3) {
                    joystick.setDirection(joystick.notes[0], "");
                    joystick.directional.setImageResource(R.drawable.direcional_up);
                }
                // up-right
                else if (x >= (bgHeight / 3) * 2 && x <= bgHeight && y >= 0 && y <= bgWidth / 3) {
                    joystick.setDirection(joystick.notes[0], joystick.notes[3]);
                    joystick.directional.setImageResource(R.drawable.direcional_ru);
                }
                // left
                else if (x >= 0 && x <= bgHeight / 3 && y >= bgWidth / 3 && y <= (bgWidth / 3) * 2) {
                    joystick.setDirection(joystick.notes[2], "");
                    joystick.directional.setImageResource(R.drawable.direcional_lf);
                }
                // right
                else if (x >= (bgHeight / 3) * 2 && x <= bgHeight && y >= bgWidth / 3 && y <= (bgWidth / 3) * 2) {
                    joystick.setDirection(joystick.notes[3], "");
                    joystick.directional.setImageResource(R.drawable.direcional_rt);
                }
                // down-left
                else if (x >= 0 && x <= bgHeight / 3 && y >= (bgWidth / 3) * 2 && y <= bgWidth) {
                    joystick.setDirection(joystick.notes[1], joystick.notes[2]);
                    joystick.directional.setImageResource(R.drawable.direcional_dlpng);
                }
                // down
                else if (x >= bgHeight / 3 && x <= (bgHeight / 3) * 2 && y >= (bgWidth / 3) * 2 && y <= bgWidth) {
                    joystick.setDirection(joystick.notes[1], "");
                    joystick.directional.setImageResource(R.drawable.direcional_down);
                }
                // down-right
                else if (x >= (bgHeight / 3) * 2 && x <= bgHeight && y >= (bgWidth / 3) * 2 && y <= bgWidth) {
                    joystick.setDirection(joystick.notes[1], joystick.notes[3]);
                    joystick.directional.setImageResource(R.drawable.direcional_dr);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel is handled as a release only when comunica exists; without it,
                // processing stops here, before the image is reset.
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.directional.setImageResource(R.drawable.direcional);
                // A slot is released only if it holds a key, and it is emptied right after, so a
                // repeated up or cancel sends nothing more.
                if (!(joystick.lastKey1).equals("")) {
                    joystick.comunica.setPendingMsg5("b" + joystick.lastKey1);
                    joystick.lastKey1 = "";
                }
                if (!(joystick.lastKey2).equals("")) {
                    joystick.comunica.setPendingMsg6("b" + joystick.lastKey2);
                    joystick.lastKey2 = "";
                }
                break;
        }
        return true;
    }
}
