/*
 * Turns finger positions on the directional pad into one or two held direction keys and releases
 * them when the finger lifts. On a press or move, the touch point is placed in a cell of the pad,
 * updateDirectionalKeys receives the keyNames entries for that cell and the pad image switches to
 * match. On a lift, or on a cancel while a connection exists, the image resets and any keys still
 * in currentKeyA and currentKeyB are sent as "b" messages through setPendingMsg5 and
 * setPendingMsg6.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class DirectionalPadTouch implements View.OnTouchListener {
    final Joystick8Botoesb joystick;
    private final Vibrator vibrator;
    private final long[] vibrationPattern;

    DirectionalPadTouch(Joystick8Botoesb joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The pad size is read again on every event, so the grid bounds always match the view's
        // current size.
        final int pad_height = joystick.dpad.getHeight();
        final int pad_width = joystick.dpad.getWidth();

        final int[] dpad_xy = new int[2];
        joystick.dpad.getLocationOnScreen(dpad_xy);
        // These coordinates are relative to the touched view v, with y growing downward, so 0 is
        // the top or left edge.
        final float x = event.getX();
        final float y = event.getY();

        switch ( event.getAction() ) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(vibrationPattern, -1);
                // falls through: a press is handled like a move
            case MotionEvent.ACTION_MOVE:
                // The pad is split into a 3x3 grid; each outer cell presses one or two directions
                if ( x >= 0 && x <= pad_height /3 &&
                        y >= 0 && y <= pad_width /3 ) {
                    // Corner cells press two keys at once. Worked example on a 300 by 300 pad: the
                    // integer thirds are 100 and 200, so a touch at (50, 40) lands here and passes
                    // keyNames[0] and keyNames[2]. A point exactly on 100 also fits the next
                    // branch, but the first matching branch wins.
                    joystick.updateDirectionalKeys(joystick.keyNames[0], joystick.keyNames[2]);
                    joystick.dpad.setImageResource(R.drawable.direcional_lu);
                } else if ( x >= pad_height /3 && x <= (pad_height /3*2) &&
                        y >= 0 && y <= pad_width /3 ) {
                    // Edge cells press a single key and pass an empty string as the second one.
                    // With a 301-pixel side the thirds are still 100 and 200, so the last row or
                    // column is one pixel wider.
                    joystick.updateDirectionalKeys(joystick.keyNames[0],"");
                    joystick.dpad.setImageResource(R.drawable.direcional_up);
                } else if ( x >= (pad_height /3*2) && x <= pad_height &&
                        y >= 0 && y <= pad_width /3 ) {
                    joystick.updateDirectionalKeys(joystick.keyNames[0], joystick.keyNames[3]);
                    joystick.dpad.setImageResource(R.drawable.direcional_ru);
                } else if ( x >= 0 && x <= pad_height /3 &&
                        y >= pad_width /3 && y <= (pad_width /3)*2) {
                    joystick.updateDirectionalKeys(joystick.keyNames[2],"");
                    joystick.dpad.setImageResource(R.drawable.direcional_lf);
                }else if ( x >= (pad_height /3)*2 && x <= pad_height &&
                        y >= pad_width /3 && y <= (pad_width /3)*2) {
                    joystick.updateDirectionalKeys(joystick.keyNames[3],"");
                    joystick.dpad.setImageResource(R.drawable.direcional_rt);
                }else if ( x >= 0 && x <= pad_height /3 &&
                        y >= (pad_width /3)*2 && y <= pad_width ) {
                    joystick.updateDirectionalKeys(joystick.keyNames[1], joystick.keyNames[2]);
                    joystick.dpad.setImageResource(R.drawable.direcional_dlpng);
                }else if ( x >= pad_height /3 && x <= (pad_height /3)*2 &&
                        y >= (pad_width /3)*2 && y <= pad_width ) {
                    joystick.updateDirectionalKeys(joystick.keyNames[1],"");
                    joystick.dpad.setImageResource(R.drawable.direcional_down);
                }else if ( x >= (pad_height /3)*2 && x <= pad_height &&
                        y >= (pad_width /3)*2 && y <= pad_width ) {
                    joystick.updateDirectionalKeys(joystick.keyNames[1], joystick.keyNames[3]);
                    joystick.dpad.setImageResource(R.drawable.direcional_dr);
                }
                // A touch in the centre cell or outside the pad matches no branch, leaving the
                // held keys and the image unchanged.
                break;
            // With no connection, a cancel changes nothing, not even the pad image; otherwise it
            // is handled exactly like a lift.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.connection == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.dpad.setImageResource(R.drawable.direcional);
                // Each held key is released once and then cleared, so a repeated UP or CANCEL
                // sends nothing further.
                if ( !joystick.currentKeyA.equals("") ) {
                    joystick.connection.setPendingMsg5( "b" + joystick.currentKeyA);
                    joystick.currentKeyA = "";
                }
                if ( !joystick.currentKeyB.equals("") ) {
                    joystick.connection.setPendingMsg6( "b" + joystick.currentKeyB);
                    joystick.currentKeyB = "";
                }
                break;
        }
        // Returning true consumes the press, which keeps the following MOVE and UP events coming
        // to this listener.
        return true;
    }
}
