/*
 * Turns touches on the directional pad into key states by splitting the pad into a 3x3 grid. Down
 * and move events find the cell under the finger, pass one or two codes from downCodes to
 * joystick.updateStickKeys and swap the pad image to match. Up, or a cancel while comunica exists,
 * restores the neutral image and sends a "b" release for each stored key, then clears that key. A
 * touch in the centre cell or outside the pad matches no branch, so the current keys and image
 * stay as they are.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class JoystickPersonalizadoDpadTouchListener implements View.OnTouchListener
{
    final JoystickPersonalizado joystick;
    private final Vibrator vibrator;
    private final long[] pattern;

    JoystickPersonalizadoDpadTouchListener(JoystickPersonalizado j, Vibrator v, long[] p) {
        joystick = j;
        vibrator = v;
        pattern = p;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        final int sharedDirectionalLength = joystick.ivDirecional.getHeight();
        final int sharedDirectionalHeight = joystick.ivDirecional.getWidth();
        final int[] sharedDirectionalLocation = new int[2];
        joystick.ivDirecional.getLocationOnScreen(sharedDirectionalLocation);

        // getX and getY are relative to the touched view's top-left corner, so the cell tests
        // below use local coordinates starting at 0.
        final float sharedEventX = event.getX();
        final float sharedEventY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                // With comunica null a cancel ends here. Otherwise it falls through so the held
                // keys are released just as for ACTION_UP.
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.ivDirecional.setImageResource(R.drawable.direcional);
                // An empty string means no key is stored. Only stored keys are released, and each
                // is cleared so a later up does not send the release again.
                if (!joystick.currentHorizontalKey.equals("")) {
                    // Horizontal and vertical releases go through separate pending slots,
                    // setPendingMsg5 and setPendingMsg6, so both can be queued on the same up
                    // event.
                    joystick.comunica.setPendingMsg5("b" + joystick.currentHorizontalKey);
                    joystick.currentHorizontalKey = "";
                }
                if (!joystick.currentVerticalKey.equals("")) {
                    joystick.comunica.setPendingMsg6("b" + joystick.currentVerticalKey);
                    joystick.currentVerticalKey = "";
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Vibration fires only on the first contact. Moves reuse the cell logic without
                // buzzing again.
                vibrator.vibrate(pattern, -1);
                // falls through to ACTION_MOVE
            case MotionEvent.ACTION_MOVE:
                // The cell edges are 1/3 and 2/3 of the size, using integer division, and the
                // first matching branch wins on shared edges. For example, with both sizes at 300
                // the edges are 100 and 200. A touch at (250, 20) fails the first two tests and
                // matches the third, so it sends downCodes[0] with downCodes[3] and shows
                // direcional_ru.
                if ((sharedEventX >= 0) && (sharedEventX <= sharedDirectionalLength / 3)
                        && (sharedEventY >= 0) && (sharedEventY <= sharedDirectionalHeight / 3)) {
                    joystick.updateStickKeys(joystick.downCodes[0], joystick.downCodes[2]);
                    joystick.ivDirecional.setImageResource(R.drawable.direcional_lu);
                } else if ((sharedEventX >= sharedDirectionalLength / 3)
                        && (sharedEventX <= (sharedDirectionalLength / 3) * 2)
                        && (sharedEventY >= 0) && (sharedEventY <= sharedDirectionalHeight / 3)) {
                    joystick.updateStickKeys(joystick.downCodes[0], "");
                    joystick.ivDirecional.setImageResource(R.drawable.direcional_up);
                } else if ((sharedEventX >= (sharedDirectionalLength / 3) * 2)
                        && (sharedEventX <= sharedDirectionalLength)
                        && (sharedEventY >= 0) && (sharedEventY <= sharedDirectionalHeight / 3)) {
                    joystick.updateStickKeys(joystick.downCodes[0], joystick.downCodes[3]);
                    joystick.ivDirecional.setImageResource(R.drawable.direcional_ru);
                } else if ((sharedEventX >= 0) && (sharedEventX <= sharedDirectionalLength / 3)
                        && (sharedEventY >= sharedDirectionalHeight / 3)
                        && (sharedEventY <= (sharedDirectionalHeight / 3) * 2)) {
                    // The left-middle cell sends only downCodes[2]. Side cells pass an empty
                    // second code, so updateStickKeys gets just one key.
                    joystick.updateStickKeys(joystick.downCodes[2], "");
                    joystick.ivDirecional.setImageResource(R.drawable.direcional_lf);
                } else if ((sharedEventX >= (sharedDirectionalLength / 3) * 2)
                        && (sharedEventX <= sharedDirectionalLength)
                        && (sharedEventY >= sharedDirectionalHeight / 3)
                        && (sharedEventY <= (sharedDirectionalHeight / 3) * 2)) {
                    joystick.updateStickKeys(joystick.downCodes[3], "");
                    joystick.ivDirecional.setImageResource(R.drawable.direcional_rt);
                } else if ((sharedEventX >= 0) && (sharedEventX <= sharedDirectionalLength / 3)
                        && (sharedEventY >= (sharedDirectionalHeight / 3) * 2)
                        && (sharedEventY <= sharedDirectionalHeight)) {
                    // The bottom row pairs downCodes[1] with a side code, just as the top row
                    // pairs downCodes[0] with one.
                    joystick.updateStickKeys(joystick.downCodes[1], joystick.downCodes[2]);
                    joystick.ivDirecional.setImageResource(R.drawable.direcional_dlpng);
                } else if ((sharedEventX >= sharedDirectionalLength / 3)
                        && (sharedEventX <= (sharedDirectionalLength / 3) * 2)
                        && (sharedEventY >= (sharedDirectionalHeight / 3) * 2)
                        && (sharedEventY <= sharedDirectionalHeight)) {
                    joystick.updateStickKeys(joystick.downCodes[1], "");
                    joystick.ivDirecional.setImageResource(R.drawable.direcional_down);
                } else if ((sharedEventX >= (sharedDirectionalLength / 3) * 2)
                        && (sharedEventX <= sharedDirectionalLength)
                        && (sharedEventY >= (sharedDirectionalHeight / 3) * 2)
                        && (sharedEventY <= sharedDirectionalHeight)) {
                    joystick.updateStickKeys(joystick.downCodes[1], joystick.downCodes[3]);
                    joystick.ivDirecional.setImageResource(R.drawable.direcional_dr);
                }
                break;
        }
        // Always true, so every move and the final up of the gesture reach this listener.
        return true;
    }
}
