/*
 * Turns drags on the second stick's ring into key choices and moves its knob image with the
 * finger. A press saves the knob's start position and the touch point. Each move shifts the knob
 * by the finger's change and picks a 3x3 grid cell whose keys from downCodes[22] to [25] go to
 * joystick.updateStickKeys. Release or cancel restores the knob and queues b-prefixed messages for
 * the held second-stick keys. Drag state sits in the joystick's spare fields: G/H hold the current
 * point, J/I the last one, O/P the saved knob position.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SecondaryJoystickPadTouchListener implements View.OnTouchListener {
    final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    SecondaryJoystickPadTouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
        joystick = j;
        vibrator = v;
        pattern = p;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {

        // X is bounded by the second ring's height and Y by its width, read per event so they
        // track the laid-out size.
        final int sharedJoystickLength = joystick.ImArgola2.getHeight();
        final int sharedJoystickHeight = joystick.ImArgola2.getWidth();
        switch (event.getAction()) {
            // Cancel is handled like release only with a comunica, as that path queues messages on
            // it; otherwise nothing is reset.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                // setX and getX on a View need API 11, hence the honeycombOrLater checks around
                // every knob update.
                if (joystick.honeycombOrLater) {
                    joystick.ImCentro2.setX(joystick.spareFloatO);
                    joystick.ImCentro2.setY(joystick.spareFloatP);
                }
                // Each held key is released once and cleared; "" marks no key held, so a repeated
                // release sends nothing. Horizontal goes to slot 7 and vertical to slot 8.
                if (!joystick.secondHorizontalKey.equals("")) {
                    joystick.comunica.setPendingMsg7("b" + joystick.secondHorizontalKey);
                    joystick.secondHorizontalKey = "";
                }
                if (!joystick.secondVerticalKey.equals("")) {
                    joystick.comunica.setPendingMsg8("b" + joystick.secondVerticalKey);
                    joystick.secondVerticalKey = "";
                }
                break;

            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                // Seeding the last point with the press point makes the fall-through move compute
                // a zero delta, so the knob does not jump when touched.
                joystick.spareIntJ = (int) event.getX();
                joystick.spareIntI = (int) event.getY();
                if (joystick.honeycombOrLater) {
                    // Start position kept so release can put the knob back.
                    joystick.spareFloatO = joystick.ImCentro2.getX();
                    joystick.spareFloatP = joystick.ImCentro2.getY();
                }
                // falls through to ACTION_MOVE

            case MotionEvent.ACTION_MOVE:
                // Coordinates outside the ring leave the current point at its last inside value,
                // so the knob and key choice hold at the edge.
                if ((event.getX() >= 0) && (event.getX() <= sharedJoystickLength)) {
                    joystick.spareIntG = (int) event.getX();
                }
                if ((event.getY() >= 0) && (event.getY() <= sharedJoystickHeight)) {
                    joystick.spareIntH = (int) event.getY();
                }
                if (joystick.honeycombOrLater) {
                    // The knob shifts by the finger's change since the last event: last Y 80 and
                    // current Y 50 move it 30 px up.
                    joystick.ImCentro2.setX(
                            joystick.ImCentro2.getX() + (joystick.spareIntG - joystick.spareIntJ));
                    joystick.ImCentro2.setY(
                            joystick.ImCentro2.getY() + (joystick.spareIntH - joystick.spareIntI));
                }
                // Advancing the last point here makes the next delta cover only the next event's
                // movement.
                if ((event.getX() >= 0) && (event.getX() <= sharedJoystickLength)) {
                    joystick.spareIntJ = (int) event.getX();
                }
                if ((event.getY() >= 0) && (event.getY() <= sharedJoystickHeight)) {
                    joystick.spareIntI = (int) event.getY();
                }

                // the pad is split into a 3x3 grid; each outer cell maps to one or two keys
                if ((joystick.spareIntG >= 0) && (joystick.spareIntG <= sharedJoystickLength / 3)
                        && (joystick.spareIntH >= 0) && (joystick.spareIntH <= sharedJoystickHeight / 3)) {
                    // Cells are checked in order and share their boundary values, so the earliest
                    // match wins. Integer thirds of a 240 px ring fall at 80 and 160; X = 200, Y =
                    // 80 fails the top-right test for Y? No, Y = 80 passes it, giving
                    // downCodes[22] and [25]. The top row passes [22] and the bottom row [23]; the
                    // left column adds [24] and the right [25]. Edge-middle cells pass a single
                    // key with "".
                    joystick.updateStickKeys(joystick.downCodes[22], joystick.downCodes[24]);
                } else if ((joystick.spareIntG >= sharedJoystickLength / 3)
                        && (joystick.spareIntG <= (sharedJoystickLength / 3) * 2)
                        && (joystick.spareIntH >= 0) && (joystick.spareIntH <= sharedJoystickHeight / 3)) {
                    joystick.updateStickKeys(joystick.downCodes[22], "");
                } else if ((joystick.spareIntG >= (sharedJoystickLength / 3) * 2)
                        && (joystick.spareIntG <= sharedJoystickLength)
                        && (joystick.spareIntH >= 0) && (joystick.spareIntH <= sharedJoystickHeight / 3)) {
                    joystick.updateStickKeys(joystick.downCodes[22], joystick.downCodes[25]);
                } else if ((joystick.spareIntG >= 0) && (joystick.spareIntG <= sharedJoystickLength / 3)
                        && (joystick.spareIntH >= sharedJoystickHeight / 3)
                        && (joystick.spareIntH <= (sharedJoystickHeight / 3) * 2)) {
                    joystick.updateStickKeys(joystick.downCodes[24], "");
                } else if ((joystick.spareIntG >= (sharedJoystickLength / 3) * 2)
                        && (joystick.spareIntG <= sharedJoystickLength)
                        && (joystick.spareIntH >= sharedJoystickHeight / 3)
                        && (joystick.spareIntH <= (sharedJoystickHeight / 3) * 2)) {
                    joystick.updateStickKeys(joystick.downCodes[25], "");
                } else if ((joystick.spareIntG >= 0) && (joystick.spareIntG <= sharedJoystickLength / 3)
                        && (joystick.spareIntH >= (sharedJoystickHeight / 3) * 2)
                        && (joystick.spareIntH <= sharedJoystickHeight)) {
                    joystick.updateStickKeys(joystick.downCodes[23], joystick.downCodes[24]);
                } else if ((joystick.spareIntG >= sharedJoystickLength / 3)
                        && (joystick.spareIntG <= (sharedJoystickLength / 3) * 2)
                        && (joystick.spareIntH >= (sharedJoystickHeight / 3) * 2)
                        && (joystick.spareIntH <= sharedJoystickHeight)) {
                    joystick.updateStickKeys(joystick.downCodes[23], "");
                } else if ((joystick.spareIntG >= (sharedJoystickLength / 3) * 2)
                        && (joystick.spareIntG <= sharedJoystickLength)
                        && (joystick.spareIntH >= (sharedJoystickHeight / 3) * 2)
                        && (joystick.spareIntH <= sharedJoystickHeight)) {
                    joystick.updateStickKeys(joystick.downCodes[23], joystick.downCodes[25]);
                }
                // The centre cell has no branch, so resting there triggers no updateStickKeys
                // call.
                break;
        }
		// Returning true keeps the rest of this gesture's events coming here.
		return true;
	}
}
