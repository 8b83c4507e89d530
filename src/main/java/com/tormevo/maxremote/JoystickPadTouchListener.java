/*
 * Turns drags on the first stick's ring into key choices and moves its knob image with the finger.
 * A press saves the knob's start position and the touch point. Each move shifts the knob by the
 * finger's change and picks a 3x3 grid cell whose keys go to joystick.updateStickKeys. Release or
 * cancel puts the knob back and queues a b-prefixed message for each held key. All drag state
 * lives in the joystick's spare fields: E/F hold the current point, L/K the last one, M/N the
 * saved knob position.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class JoystickPadTouchListener implements View.OnTouchListener {
    final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    JoystickPadTouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
        joystick = j;
        vibrator = v;
        pattern = p;
    }

    @Override
	public boolean onTouch(View v, MotionEvent event) {

        // X is bounded by the ring's height and Y by its width, read on every event so they follow
        // the laid-out size.
        final int sharedJoystickLength = joystick.imArgola.getHeight();
        final int sharedJoystickHeight = joystick.imArgola.getWidth();
        switch(event.getAction()) {
            // Cancel is handled like release only when comunica exists, since the release path
            // queues messages on it; otherwise nothing is reset.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                // View.setX and getX need API 11, hence the honeycombOrLater guard here and below.
                if (joystick.honeycombOrLater) {
                    joystick.imCentro.setX(joystick.spareFloatM);
                    joystick.imCentro.setY(joystick.spareFloatN);
                }
                // Each held key gets its release message once and is then cleared. An empty string
                // means nothing is held, so a second release sends nothing.
                if (!joystick.currentHorizontalKey.equals("")) {
                    joystick.comunica.setPendingMsg5("b" + joystick.currentHorizontalKey);
                    joystick.currentHorizontalKey = "";
                }
                if (!joystick.currentVerticalKey.equals("")) {
                    joystick.comunica.setPendingMsg6("b" + joystick.currentVerticalKey);
                    joystick.currentVerticalKey = "";
                }
                break;
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                // The press point becomes the last position, so the fall-through move computes a
                // zero delta and the knob does not jump on touch.
                joystick.spareIntL = (int) event.getX();
                joystick.spareIntK = (int) event.getY();
                if (joystick.honeycombOrLater) {
                    joystick.spareFloatM = joystick.imCentro.getX();
                    joystick.spareFloatN = joystick.imCentro.getY();
                }
                // falls through to ACTION_MOVE
            case MotionEvent.ACTION_MOVE:
                // Only in-bounds coordinates update the current point. Off the ring it keeps its
                // last inside value, so the knob and the key choice stop at the edge.
                if ((event.getX() >= 0) && (event.getX() <= sharedJoystickLength)) {
                    joystick.spareIntE = (int) event.getX();
                }
                if ((event.getY() >= 0) && (event.getY() <= sharedJoystickHeight)) {
                    joystick.spareIntF = (int) event.getY();
                }
                if (joystick.honeycombOrLater) {
                    // The knob moves by the finger's change since the last event: last X 120 and
                    // current X 150 move it 30 px right.
                    joystick.imCentro.setX(
                            joystick.imCentro.getX() + (joystick.spareIntE - joystick.spareIntL));
                    joystick.imCentro.setY(
                            joystick.imCentro.getY() + (joystick.spareIntF - joystick.spareIntK));
                }
                // The last point then advances to this event so the next move measures only its
                // own change.
                if ((event.getX() >= 0) && (event.getX() <= sharedJoystickLength)) {
                    joystick.spareIntL = (int) event.getX();
                }
                if ((event.getY() >= 0) && (event.getY() <= sharedJoystickHeight)) {
                    joystick.spareIntK = (int) event.getY();
                }

                // the pad is split into a 3x3 grid; each outer cell maps to one or two keys
                if ((joystick.spareIntE >= 0) && (joystick.spareIntE <= sharedJoystickLength / 3)
                        && (joystick.spareIntF >= 0) && (joystick.spareIntF <= sharedJoystickHeight / 3)) {
                    // Cells are tested in order and share their boundary values, so the first
                    // match wins. Thirds use integer division: a 300 px ring splits at 100 and
                    // 200, and X = 100, Y = 40 lands top-left, passing downCodes[18] and [20]. The
                    // top row passes [18] and the bottom row [19]; the left column adds [20] and
                    // the right [21]. Edge-middle cells pass a single key with "".
                    joystick.updateStickKeys(joystick.downCodes[18], joystick.downCodes[20]);
                } else if ((joystick.spareIntE >= sharedJoystickLength / 3)
                        && (joystick.spareIntE <= (sharedJoystickLength / 3) * 2)
                        && (joystick.spareIntF >= 0) && (joystick.spareIntF <= sharedJoystickHeight / 3)) {
                    joystick.updateStickKeys(joystick.downCodes[18], "");
                } else if ((joystick.spareIntE >= (sharedJoystickLength / 3) * 2)
                        && (joystick.spareIntE <= sharedJoystickLength)
                        && (joystick.spareIntF >= 0) && (joystick.spareIntF <= sharedJoystickHeight / 3)) {
                    joystick.updateStickKeys(joystick.downCodes[18], joystick.downCodes[21]);
                } else if ((joystick.spareIntE >= 0) && (joystick.spareIntE <= sharedJoystickLength / 3)
                        && (joystick.spareIntF >= sharedJoystickHeight / 3)
                        && (joystick.spareIntF <= (sharedJoystickHeight / 3) * 2)) {
                    joystick.updateStickKeys(joystick.downCodes[20], "");
                } else if ((joystick.spareIntE >= (sharedJoystickLength / 3) * 2)
                        && (joystick.spareIntE <= sharedJoystickLength)
                        && (joystick.spareIntF >= sharedJoystickHeight / 3)
                        && (joystick.spareIntF <= (sharedJoystickHeight / 3) * 2)) {
                    joystick.updateStickKeys(joystick.downCodes[21], "");
                } else if ((joystick.spareIntE >= 0) && (joystick.spareIntE <= sharedJoystickLength / 3)
                        && (joystick.spareIntF >= (sharedJoystickHeight / 3) * 2)
                        && (joystick.spareIntF <= sharedJoystickHeight)) {
                    joystick.updateStickKeys(joystick.downCodes[19], joystick.downCodes[20]);
                } else if ((joystick.spareIntE >= sharedJoystickLength / 3)
                        && (joystick.spareIntE <= (sharedJoystickLength / 3) * 2)
                        && (joystick.spareIntF >= (sharedJoystickHeight / 3) * 2)
                        && (joystick.spareIntF <= sharedJoystickHeight)) {
                    joystick.updateStickKeys(joystick.downCodes[19], "");
                } else if ((joystick.spareIntE >= (sharedJoystickLength / 3) * 2)
                        && (joystick.spareIntE <= sharedJoystickLength)
                        && (joystick.spareIntF >= (sharedJoystickHeight / 3) * 2)
                        && (joystick.spareIntF <= sharedJoystickHeight)) {
                    joystick.updateStickKeys(joystick.downCodes[19], joystick.downCodes[21]);
                }
                // The centre cell matches no branch, so a finger resting there makes no
                // updateStickKeys call.
                break;
        }
		// Returning true keeps this gesture's move and up events coming to this listener.
		return true;
	}
}
