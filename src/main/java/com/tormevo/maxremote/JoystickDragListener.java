package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns drags inside the ring image into directional commands. The touch is sorted into a 3x3 grid
 * sized from the ring, and the middle cell sends nothing.
 */
class JoystickDragListener implements View.OnTouchListener {

    final JoystickTiro2 joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    JoystickDragListener(JoystickTiro2 joystick, Vibrator vibrator, long[] pattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.pattern = pattern;

    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Read on every event, so a resized ring takes effect on the next touch.
        int ringBoundsY = joystick.ringImage.getHeight();
        int ringBoundsX = joystick.ringImage.getWidth();

        // Get finger position on screen
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                joystick.lastStickY = (int) motionEvent.getX();
                joystick.lastStickX = (int) motionEvent.getY();
                // Saves the stick image's resting position so ACTION_UP can put it back.
                if (joystick.hasVibrator) {
                    joystick.accelScaleX = joystick.centerImage.getX();
                    joystick.accelScaleY = joystick.centerImage.getY();
                }
            // ACTION_DOWN falls through to here, so the first touch is classified at once.
            case MotionEvent.ACTION_MOVE:

                // Only track positions inside the ring
                if (motionEvent.getX() >= 0 && motionEvent.getX() <= ringBoundsY) {
                    joystick.lastTouchX = (int) motionEvent.getX();
                }
                if (motionEvent.getY() >= 0 && motionEvent.getY() <= ringBoundsX) {
                    joystick.lastTouchY = (int) motionEvent.getY();
                }
                // Moves the stick image by the step since the previous event. This must run before
                // lastStickY/lastStickX are updated below, or the step would always be zero.
                if (joystick.hasVibrator) {
                    joystick.centerImage.setX(joystick.centerImage.getX() + (joystick.lastTouchX - joystick.lastStickY));
                    joystick.centerImage.setY(joystick.centerImage.getY() + (joystick.lastTouchY - joystick.lastStickX));
                }
                if (motionEvent.getX() >= 0 && motionEvent.getX() <= ringBoundsY) {
                    joystick.lastStickY = (int) motionEvent.getX();
                }
                if (motionEvent.getY() >= 0 && motionEvent.getY() <= ringBoundsX) {
                    joystick.lastStickX = (int) motionEvent.getY();
                }

                // Bands are thirds by integer division: a 300 px ring gives 0–100, 100–200 and
                // 200–300. An edge shared by two bands goes to the earlier branch. Off the ring,
                // the last in-range value is kept, so the last cell is still reported.
                if (joystick.lastTouchX >= 0 && joystick.lastTouchX <= ringBoundsY / 3 && joystick.lastTouchY >= 0 && joystick.lastTouchY <= ringBoundsX / 3) {
                    joystick.handleDirectional(joystick.commandIds[18], joystick.commandIds[20]);// UL


                } else if (joystick.lastTouchX >= ringBoundsY / 3 && joystick.lastTouchX <= (ringBoundsY / 3) * 2 && joystick.lastTouchY >= 0 && joystick.lastTouchY <= ringBoundsX / 3) {
                    joystick.handleDirectional(joystick.commandIds[18], "");// U
                } else if (joystick.lastTouchX >= (ringBoundsY / 3) * 2 && joystick.lastTouchX <= ringBoundsY && joystick.lastTouchY >= 0 && joystick.lastTouchY <= ringBoundsX / 3) {
                    joystick.handleDirectional(joystick.commandIds[18], joystick.commandIds[21]);// UR

                } else if (joystick.lastTouchX >= 0 && joystick.lastTouchX <= ringBoundsY / 3 && joystick.lastTouchY >= ringBoundsX / 3 && joystick.lastTouchY <= (ringBoundsX / 3) * 2) {
                    joystick.handleDirectional(joystick.commandIds[20], "");// Left

                } else if (joystick.lastTouchX >= (ringBoundsY / 3) * 2 && joystick.lastTouchX <= ringBoundsY && joystick.lastTouchY >= ringBoundsX / 3 && joystick.lastTouchY <= (ringBoundsX / 3) * 2) {
                    joystick.handleDirectional(joystick.commandIds[21], "");// Right

                } else if (joystick.lastTouchX >= 0 && joystick.lastTouchX <= ringBoundsY / 3 && joystick.lastTouchY >= (ringBoundsX / 3) * 2 && joystick.lastTouchY <= ringBoundsX) {
                    joystick.handleDirectional(joystick.commandIds[19], joystick.commandIds[20]);// DL
                } else if (joystick.lastTouchX >= ringBoundsY / 3 && joystick.lastTouchX <= (ringBoundsY / 3) * 2 && joystick.lastTouchY >= (ringBoundsX / 3) * 2 && joystick.lastTouchY <= ringBoundsX) {
                    joystick.handleDirectional(joystick.commandIds[19], "");// down
                } else if (joystick.lastTouchX >= (ringBoundsY / 3) * 2 && joystick.lastTouchX <= ringBoundsY && joystick.lastTouchY >= (ringBoundsX / 3) * 2 && joystick.lastTouchY <= ringBoundsX) {
                    joystick.handleDirectional(joystick.commandIds[19], joystick.commandIds[21]);// DR
                }
                break;

            case MotionEvent.ACTION_UP:
                // When finger is released, center the stick again
                if (joystick.hasVibrator) {
                    joystick.centerImage.setX(joystick.accelScaleX);
                    joystick.centerImage.setY(joystick.accelScaleY);
                }

                // Stop the 'key pressed down' commands previously sent (if any)
                if(!joystick.lastPairedKeyB.equals("")) {
                    // Direction key-ups use the "b" prefix, like key releases elsewhere.
                    joystick.connection.sendDirectionKeyUp("b" + joystick.lastPairedKeyB);
                    // Cleared so a later release does not send this key-up again.
                    joystick.lastPairedKeyB = "";
                }
                if(!joystick.lastPairedKeyD.equals("")) {
                    joystick.connection.sendKeyUp("b" + joystick.lastPairedKeyD);
                    joystick.lastPairedKeyD = "";
                }

                break;
        }
        return true;
    }
}
