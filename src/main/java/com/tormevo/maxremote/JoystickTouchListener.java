/*
 * Maps a touch on the joystick's directional pad to one of eight directions by splitting the view
 * into a 3 by 3 grid. It then calls handleDirection with one or two entries of keyNames and shows
 * the matching image. Down and move run the same test, so sliding the finger changes the
 * direction. An up, or a cancel while comunica is set, restores the plain image. It also queues a
 * "b" release for horizontalKey and for verticalKey when each is still set, and clears them.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class JoystickTouchListener implements View.OnTouchListener {
    private final Vibrator vibrator;
    private final long[] vibrationPattern;
    final Joystick8Botoes joystick;


    JoystickTouchListener(Joystick8Botoes joystick, Vibrator vibrator, long[] vibrationPattern) {
        this.joystick = joystick;
        this.vibrator = vibrator;
        this.vibrationPattern = vibrationPattern;
    }

    @Override
    public boolean onTouch(View v, MotionEvent evento) {

        // The x coordinate is measured against thirds of the pad's height and y against thirds of
        // its width, each third taken by integer division. Example: a 301-pixel height gives
        // thirds of 100, so the last column runs from 200 to 301.
        int directionalPadHeight = joystick.directionalPad.getHeight();
        int directionalPadWidth = joystick.directionalPad.getWidth();
        int[] directionalPadOffsetInScreen = {0, 0};
        joystick.directionalPad.getLocationOnScreen(directionalPadOffsetInScreen);
        float pressX = evento.getX();
        float pressY = evento.getY();
        switch (evento.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // There is no break here: a press plays the pattern twice and is then classified
                // like a move, so its cell is sent at once.
                vibrator.vibrate(vibrationPattern, -1);
                vibrator.vibrate(vibrationPattern, -1);
            case MotionEvent.ACTION_MOVE:
                // The first six tests are true when the point lies outside one cell, and the code
                // after such a test's closing brace handles a point inside that cell. The last two
                // tests check the bottom and bottom-right cells. Cells are tried in the order
                // top-left, top, top-right, left, right, bottom-left, bottom, bottom-right. A
                // cell's edges also belong to its neighbours, so the earlier cell wins: with
                // thirds of 100, x = 100 is still the left column.
                if (pressX < 0.0f || pressX > ((float) (directionalPadHeight / 3)) || pressY < 0.0f || pressY > ((float) (directionalPadWidth / 3))) {
                    if (pressX < ((float) (directionalPadHeight / 3)) || pressX > ((float) ((directionalPadHeight / 3) * 2)) || pressY < 0.0f || pressY > ((float) (directionalPadWidth / 3))) {
                        if (pressX < ((float) ((directionalPadHeight / 3) * 2)) || pressX > ((float) directionalPadHeight) || pressY < 0.0f || pressY > ((float) (directionalPadWidth / 3))) {
                            if (pressX < 0.0f || pressX > ((float) (directionalPadHeight / 3)) || pressY < ((float) (directionalPadWidth / 3)) || pressY > ((float) ((directionalPadWidth / 3) * 2))) {
                                if (pressX < ((float) ((directionalPadHeight / 3) * 2)) || pressX > ((float) directionalPadHeight) || pressY < ((float) (directionalPadWidth / 3)) || pressY > ((float) ((directionalPadWidth / 3) * 2))) {
                                    if (pressX < 0.0f || pressX > ((float) (directionalPadHeight / 3)) || pressY < ((float) ((directionalPadWidth / 3) * 2)) || pressY > ((float) directionalPadWidth)) {
                                        if (pressX >= ((float) (directionalPadHeight / 3)) && pressX <= ((float) ((directionalPadHeight / 3) * 2)) && pressY >= ((float) ((directionalPadWidth / 3) * 2)) && pressY <= ((float) directionalPadWidth)) {
                                            joystick.handleDirection(joystick.keyNames[1], "");
                                            joystick.directionalPad.setImageResource(R.drawable.direcional_down);
                                            break;
                                        } else if (pressX < ((float) ((directionalPadHeight / 3) * 2)) || pressX > ((float) directionalPadHeight) || pressY < ((float) ((directionalPadWidth / 3) * 2)) || pressY > ((float) directionalPadWidth)) {
                                            break;
                                        } else {
                                            joystick.handleDirection(joystick.keyNames[1], joystick.keyNames[3]);
                                            joystick.directionalPad.setImageResource(R.drawable.direcional_dr);
                                            break;
                                        }
                                    }
                                    joystick.handleDirection(joystick.keyNames[1], joystick.keyNames[2]);
                                    joystick.directionalPad.setImageResource(R.drawable.direcional_dlpng);
                                    break;
                                }
                                joystick.handleDirection(joystick.keyNames[3], "");
                                joystick.directionalPad.setImageResource(R.drawable.direcional_rt);
                                break;
                            }
                            joystick.handleDirection(joystick.keyNames[2], "");
                            joystick.directionalPad.setImageResource(R.drawable.direcional_lf);
                            break;
                        }
                        joystick.handleDirection(joystick.keyNames[0], joystick.keyNames[3]);
                        joystick.directionalPad.setImageResource(R.drawable.direcional_ru);
                        break;
                    }
                    joystick.handleDirection(joystick.keyNames[0], "");
                    joystick.directionalPad.setImageResource(R.drawable.direcional_up);
                    break;
                }
                // Example on a 300 by 300 pad: a touch at 40, 40 fails the first test and lands
                // here, with keyNames[0] and keyNames[2]. A touch at 250, 40 reaches the top-right
                // branch, with keyNames[0] and keyNames[3].
                joystick.handleDirection(joystick.keyNames[0], joystick.keyNames[2]);
                joystick.directionalPad.setImageResource(R.drawable.direcional_lu);
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancel runs the release code only when comunica is set.
                if (joystick.comunica == null)
                    break;
            case MotionEvent.ACTION_UP:
                joystick.directionalPad.setImageResource(R.drawable.direcional);
                if (!joystick.horizontalKey.equals("")) {
                    // The two releases go on slots 5 and 6. Clearing each key stops a later up
                    // event from sending it again.
                    joystick.comunica.setPendingMsg5("b" + joystick.horizontalKey);
                    joystick.horizontalKey = "";
                }
                if (!joystick.verticalKey.equals("")) {
                    joystick.comunica.setPendingMsg6("b" + joystick.verticalKey);
                    joystick.verticalKey = "";
                    break;
                }
                break;
        }
        return true;
    }
}
