/*
 * Lets a finger drag the JoystickN64b analog knob (centro) inside its ring (argola) and turns the
 * finger's position into one of eight directions. A press vibrates twice, records the start point
 * and, on API 11 or later, the knob's resting position, then falls into the move handling. Each
 * move shifts the knob by the finger's step since the last event and passes a 3x3 grid cell to
 * setDirection, using notes 18 to 21. A release, or a cancel while comunica exists, puts the knob
 * back and sends "b" releases for lastKey1 and lastKey2.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class N64StickTouchListener implements View.OnTouchListener {

    private final Vibrator vibrator;
    private final long[] vibratePattern;
    final JoystickN64b joystick;

    N64StickTouchListener(JoystickN64b joystick, Vibrator vibrator, long[] vibratePattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibratePattern = vibratePattern;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The ring's size is read again on every event. x is bounded by the height and y by the
        // width, both for the range checks and for the grid.
        int bgHeight = joystick.argola.getHeight();
        int bgWidth = joystick.argola.getWidth();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibratePattern, -1);
                vibrator.vibrate(vibratePattern, -1);
                // stickX and stickY hold the previous finger position, which the move step uses as
                // the reference for the knob delta.
                joystick.stickX = (int) event.getX();
                joystick.stickY = (int) event.getY();
                // View.getX and setX exist only from API 11 on, so older devices still get
                // directions but the knob does not move.
                if (joystick.sdkAtLeast11) {
                    joystick.knobOriginX = joystick.centro.getX();
                    joystick.knobOriginY = joystick.centro.getY();
                }
                // the initial touch is handled like a move
            case MotionEvent.ACTION_MOVE:
                // touchX and touchY only take positions inside the ring; outside it, the last
                // inside value is kept, so the direction holds at the edge.
                if (event.getX() >= 0 && event.getX() <= bgHeight)
                    joystick.touchX = (int) event.getX();
                if (event.getY() >= 0 && event.getY() <= bgWidth)
                    joystick.touchY = (int) event.getY();
                if (joystick.sdkAtLeast11) {
                    // The knob moves by the finger's step; e.g. stickX 50 and touchX 62 shift
                    // centro 12 pixels right. On a press inside the ring both hold the touch
                    // point, so the knob does not jump.
                    joystick.centro.setX(joystick.centro.getX() + (joystick.touchX - joystick.stickX));
                    joystick.centro.setY(joystick.centro.getY() + (joystick.touchY - joystick.stickY));
                }
                // Moving the reference point here makes the next event measure from the current
                // position, so steps add up instead of being counted twice.
                if (event.getX() >= 0 && event.getX() <= bgHeight)
                    joystick.stickX = (int) event.getX();
                if (event.getY() >= 0 && event.getY() <= bgWidth)
                    joystick.stickY = (int) event.getY();
                // up-left
                if (joystick.touchX >= 0 && joystick.touchX <= bgHeight / 3 && joystick.touchY >= 0 && joystick.touchY <= bgWidth / 3)
                    joystick.setDirection(joystick.notes[18], joystick.notes[20]);
                    // up
                else if (joystick.touchX >= bgHeight / 3 && joystick.touchX <= (bgHeight / 3) * 2 && joystick.touchY >= 0 && joystick.touchY <= bgWidth / 3)
                    joystick.setDirection(joystick.notes[18], "");
                    // up-right
                else if (joystick.touchX >= (bgHeight / 3) * 2 && joystick.touchX <= bgHeight && joystick.touchY >= 0 && joystick.touchY <= bgWidth / 3)
                    joystick.setDirection(joystick.notes[18], joystick.notes[21]);
                    // left
                else if (joystick.touchX >= 0 && joystick.touchX <= bgHeight / 3 && joystick.touchY >= bgWidth / 3 && joystick.touchY <= (bgWidth / 3) * 2)
                    joystick.setDirection(joystick.notes[20], "");
                    // right
                else if (joystick.touchX >= (bgHeight / 3) * 2 && joystick.touchX <= bgHeight && joystick.touchY >= bgWidth / 3 && joystick.touchY <= (bgWidth / 3) * 2)
                    joystick.setDirection(joystick.notes[21], "");
                    // down-left
                else if (joystick.touchX >= 0 && joystick.touchX <= bgHeight / 3 && joystick.touchY >= (bgWidth / 3) * 2 && joystick.touchY <= bgWidth)
                    joystick.setDirection(joystick.notes[19], joystick.notes[20]);
                    // down
                else if (joystick.touchX >= bgHeight / 3 && joystick.touchX <= (bgHeight / 3) * 2 && joystick.touchY >= (bgWidth / 3) * 2 && joystick.touchY <= bgWidth)
                    joystick.setDirection(joystick.notes[19], "");
                    // down-right
                else if (joystick.touchX >= (bgHeight / 3) * 2 && joystick.touchX <= bgHeight && joystick.touchY >= (bgWidth / 3) * 2 && joystick.touchY <= bgWidth)
                    joystick.setDirection(joystick.notes[19], joystick.notes[21]);
                // setDirection has been called by now for the cell holding touchX and touchY, with
                // 18 and 19 for up and down and 20 and 21 for left and right. Inclusive,
                // integer-divided thirds give ties to the earlier branch, and the centre cell
                // leaves the direction as it was.
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel with no comunica stops here, so the knob is not re-centred and no keys
                // are released.
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                if (joystick.sdkAtLeast11) {
                    // Restoring the origin saved on the press re-centres the knob, whatever path
                    // the finger took.
                    joystick.centro.setX(joystick.knobOriginX);
                    joystick.centro.setY(joystick.knobOriginY);
                }
                // Each slot is sent and then emptied, so a repeated up or cancel queues nothing
                // more.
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
