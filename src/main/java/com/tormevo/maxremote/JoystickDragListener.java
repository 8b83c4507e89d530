/*
 * Drives the on-screen stick from touches measured against the size of imageViewArgola: the last
 * in-bounds finger position is mapped onto a three-by-three grid, and each of the eight outer
 * cells calls escreveIndicator with one or two direction entries of categoria. When vibracao is
 * set, imageViewCentro follows the finger and is put back on lift. On lift, or on cancel while
 * envio exists, key-up messages are queued for whatever ultimoIndicatorB and ultimoIndicatorD
 * hold. All positions and indicators live in fields of the shared JoystickTiro2.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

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

        // Read on every event, so the thirds used below always follow the current size of
        // imageViewArgola.
        int ringBoundsY = joystick.imageViewArgola.getHeight();
        int ringBoundsX = joystick.imageViewArgola.getWidth();

        // Get finger position on screen
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                vibrator.vibrate(pattern, -1);
                // Seeds the previous-position fields with the press point; the event's x is stored
                // in ultimoClickY and its y in ultimoClickX, matching how the move step pairs them
                // when it takes the delta.
                joystick.ultimoClickY = (int) motionEvent.getX();
                joystick.ultimoClickX = (int) motionEvent.getY();
                // Saves where imageViewCentro sat before the drag so the up case can put it back
                // there.
                if (joystick.vibracao) {
                    joystick.accelScaleX = joystick.imageViewCentro.getX();
                    joystick.accelScaleY = joystick.imageViewCentro.getY();
                }
            // ACTION_DOWN has no break and runs this code too, so the grid is evaluated at the
            // press point; because the click fields were just set, the drag delta is zero when the
            // press lies inside the bounds.
            case MotionEvent.ACTION_MOVE:

                // Only track positions inside the ring
                if (motionEvent.getX() >= 0 && motionEvent.getX() <= ringBoundsY) {
                    joystick.ultimoToqueX = (int) motionEvent.getX();
                }
                if (motionEvent.getY() >= 0 && motionEvent.getY() <= ringBoundsX) {
                    joystick.ultimoToqueY = (int) motionEvent.getY();
                }
                if (joystick.vibracao) {
                    // Moves the centre image by the finger's travel since the previous in-bounds
                    // event; for example, going from x 120 to x 135 shifts it 15 pixels right.
                    joystick.imageViewCentro.setX(joystick.imageViewCentro.getX() + (joystick.ultimoToqueX - joystick.ultimoClickY));
                    joystick.imageViewCentro.setY(joystick.imageViewCentro.getY() + (joystick.ultimoToqueY - joystick.ultimoClickX));
                }
                if (motionEvent.getX() >= 0 && motionEvent.getX() <= ringBoundsY) {
                    joystick.ultimoClickY = (int) motionEvent.getX();
                }
                if (motionEvent.getY() >= 0 && motionEvent.getY() <= ringBoundsX) {
                    joystick.ultimoClickX = (int) motionEvent.getY();
                }

                // Each axis is cut into thirds with integer division: for a 300 by 300 ring the
                // cuts are 100 and 200, so a touch at (250, 50) fails the first two tests and
                // takes the third, passing categoria[18] and categoria[21]. Because the ranges use
                // both <= and >=, a value exactly on a cut matches the earlier branch, and the
                // middle cell matches none, leaving escreveIndicator uncalled.
                if (joystick.ultimoToqueX >= 0 && joystick.ultimoToqueX <= ringBoundsY / 3 && joystick.ultimoToqueY >= 0 && joystick.ultimoToqueY <= ringBoundsX / 3) {
                    joystick.escreveIndicator(joystick.categoria[18], joystick.categoria[20]);// UL


                } else if (joystick.ultimoToqueX >= ringBoundsY / 3 && joystick.ultimoToqueX <= (ringBoundsY / 3) * 2 && joystick.ultimoToqueY >= 0 && joystick.ultimoToqueY <= ringBoundsX / 3) {
                    joystick.escreveIndicator(joystick.categoria[18], "");// U
                } else if (joystick.ultimoToqueX >= (ringBoundsY / 3) * 2 && joystick.ultimoToqueX <= ringBoundsY && joystick.ultimoToqueY >= 0 && joystick.ultimoToqueY <= ringBoundsX / 3) {
                    joystick.escreveIndicator(joystick.categoria[18], joystick.categoria[21]);// UR

                } else if (joystick.ultimoToqueX >= 0 && joystick.ultimoToqueX <= ringBoundsY / 3 && joystick.ultimoToqueY >= ringBoundsX / 3 && joystick.ultimoToqueY <= (ringBoundsX / 3) * 2) {
                    joystick.escreveIndicator(joystick.categoria[20], "");// Left

                } else if (joystick.ultimoToqueX >= (ringBoundsY / 3) * 2 && joystick.ultimoToqueX <= ringBoundsY && joystick.ultimoToqueY >= ringBoundsX / 3 && joystick.ultimoToqueY <= (ringBoundsX / 3) * 2) {
                    joystick.escreveIndicator(joystick.categoria[21], "");// Right

                } else if (joystick.ultimoToqueX >= 0 && joystick.ultimoToqueX <= ringBoundsY / 3 && joystick.ultimoToqueY >= (ringBoundsX / 3) * 2 && joystick.ultimoToqueY <= ringBoundsX) {
                    joystick.escreveIndicator(joystick.categoria[19], joystick.categoria[20]);// DL
                } else if (joystick.ultimoToqueX >= ringBoundsY / 3 && joystick.ultimoToqueX <= (ringBoundsY / 3) * 2 && joystick.ultimoToqueY >= (ringBoundsX / 3) * 2 && joystick.ultimoToqueY <= ringBoundsX) {
                    joystick.escreveIndicator(joystick.categoria[19], "");// down
                } else if (joystick.ultimoToqueX >= (ringBoundsY / 3) * 2 && joystick.ultimoToqueX <= ringBoundsY && joystick.ultimoToqueY >= (ringBoundsX / 3) * 2 && joystick.ultimoToqueY <= ringBoundsX) {
                    joystick.escreveIndicator(joystick.categoria[19], joystick.categoria[21]);// DR
                }
                break;

            // A cancel with envio null stops here, so the stick is not recentred and the
            // indicators are not cleared; otherwise it falls into the up case.
            case MotionEvent.ACTION_CANCEL:
                if (joystick.envio == null)
                    break;
            case MotionEvent.ACTION_UP:
                // When finger is released, center the stick again
                if (joystick.vibracao) {
                    joystick.imageViewCentro.setX(joystick.accelScaleX);
                    joystick.imageViewCentro.setY(joystick.accelScaleY);
                }

                // Stop the 'key pressed down' commands previously sent (if any)
                if(!joystick.ultimoIndicatorB.equals("")) {
                    joystick.envio.setPendingMsg5("b" + joystick.ultimoIndicatorB);
                    // Cleared after sending, so a further up or cancel does not queue the same
                    // key-up again.
                    joystick.ultimoIndicatorB = "";
                }
                if(!joystick.ultimoIndicatorD.equals("")) {
                    joystick.envio.setPendingMsg6("b" + joystick.ultimoIndicatorD);
                    joystick.ultimoIndicatorD = "";
                }

                break;
        }
        // Returning true keeps the move and up events of this gesture coming to this listener.
        return true;
    }
}
