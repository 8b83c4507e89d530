/*
 * Maps the finger position on the joystick's dpad view to one of eight directions while the finger
 * is down or moving. Each direction goes to joystick.updateDirection as one or two labels, and the
 * pad image is swapped to match. On up, or on a cancel with comunica set, it restores the neutral
 * image, sends a "b" message for each axis still held in lastDirX and lastDirY, and then empties
 * them.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class JoystickTiroDpadTouchListener implements android.view.View.OnTouchListener {
    final JoystickTiro joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    JoystickTiroDpadTouchListener(JoystickTiro joystickTiro, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystickTiro;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }


    public boolean onTouch(View view, MotionEvent event) {
        int height = joystick.dpad.getHeight();
        int width = joystick.dpad.getWidth();
        int[] location = new int[2];
        joystick.dpad.getLocationOnScreen(location);
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With no break after the vibration, a down falls through into the move case, so
                // the first touch already picks a direction.
                this.vibrator.vibrate(this.vibrationPattern, -1);
            case MotionEvent.ACTION_MOVE:
                // The pad is split into a 3x3 grid; each outer cell maps to one of eight directions.
                if (x >= 0.0F && x <= (float) (height/3) && y >= 0.0F && y <= (float) (width/3)) {
                    // x is compared against thirds of the height and y against thirds of the
                    // width, using integer division: a height of 100 gives cuts at 33 and 66.
                    // Branches are tested in order, so a point on a cut goes to the earlier cell;
                    // with both sizes 100, x=33, y=10 takes this up-left branch and not the up
                    // one.
                    joystick.updateDirection(joystick.labels[0], joystick.labels[2]);
                    joystick.dpad.setImageResource(R.drawable.direcional_lu);
                } else if (x >= (float) (height/3) && x <= (float) (height/3*2) && y >= 0.0F && y <= (float) (width/3)) {
                    joystick.updateDirection(joystick.labels[0], "");
                    joystick.dpad.setImageResource(R.drawable.direcional_up);
                } else if (x >= (float) (height/3*2) && x <= (float) height && y >= 0.0F && y <= (float) (width/3)) {
                    joystick.updateDirection(joystick.labels[0], joystick.labels[3]);
                    joystick.dpad.setImageResource(R.drawable.direcional_ru);
                } else if (x >= 0.0F && x <= (float) (height/3) && y >= (float) (width/3) && y <= (float) (width/3*2)) {
                    joystick.updateDirection(joystick.labels[2], "");
                    joystick.dpad.setImageResource(R.drawable.direcional_lf);
                } else if (x >= (float) (height/3*2) && x <= (float) height && y >= (float) (width/3) && y <= (float) (width/3*2)) {
                    joystick.updateDirection(joystick.labels[3], "");
                    joystick.dpad.setImageResource(R.drawable.direcional_rt);
                } else if (x >= 0.0F && x <= (float) (height/3) && y >= (float) (width/3*2) && y <= (float) width) {
                    joystick.updateDirection(joystick.labels[1], joystick.labels[2]);
                    joystick.dpad.setImageResource(R.drawable.direcional_dlpng);
                } else if (x >= (float) (height/3) && x <= (float) (height/3*2) && y >= (float) (width/3*2) && y <= (float) width) {
                    joystick.updateDirection(joystick.labels[1], "");
                    joystick.dpad.setImageResource(R.drawable.direcional_down);
                } else if (x >= (float) (height/3*2) && x <= (float) height && y >= (float) (width/3*2) && y <= (float) width) {
                    joystick.updateDirection(joystick.labels[1], joystick.labels[3]);
                    joystick.dpad.setImageResource(R.drawable.direcional_dr);
                }
                // The centre cell and points outside the view match no branch, so they make no
                // updateDirection call and no image change.
                break;
            case MotionEvent.ACTION_CANCEL:
                // With comunica null, a cancel stops here, leaving the pad image and lastDirX and
                // lastDirY untouched.
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.dpad.setImageResource(R.drawable.direcional);
                // Each axis is released only if it holds a label, and it is emptied after sending,
                // so a later up sends nothing for it again.
                if (!joystick.lastDirX.equals("")) {
                    joystick.comunica.setPendingMsg5("b" + joystick.lastDirX);
                    joystick.lastDirX = "";
                }
                if (!joystick.lastDirY.equals("")) {
                    joystick.comunica.setPendingMsg6("b" + joystick.lastDirY);
                    joystick.lastDirY = "";
                }
        }

        return true;
    }
}
