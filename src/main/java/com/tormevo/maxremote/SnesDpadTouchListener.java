/*
 * Maps a finger on the dpad image to direction keys. Each down or move picks one of eight cells of
 * a 3x3 grid over the view, passes the matching keyNames pair to updateDpad and shows the matching
 * arrow image. Release or cancel restores the neutral image, queues "b" messages for whatever
 * dpadKeyW and dpadKeyY still hold, then empties them.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SnesDpadTouchListener implements View.OnTouchListener {
  final JoystickSnes joystick;
  private final long[] vibratePattern;
  private final Vibrator vibrator;

  SnesDpadTouchListener(final JoystickSnes joystick, final Vibrator vibrator, final long[] vibratePattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  /**
   * Size is read on each event, so the thirds follow the view's current layout. Every path returns
   * true, so the whole gesture keeps arriving here.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    int height = this.joystick.dpad.getHeight();
    int width = this.joystick.dpad.getWidth();

    int[] loc = new int[2];
    this.joystick.dpad.getLocationOnScreen(loc);

    // densityDpi holds the touch X and f holds the Y, both relative to the view. X is split by
    // thirds of height and Y by thirds of width, so the cells are square only when the view is.
    float densityDpi = event.getX();
    float f = event.getY();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // There is no break here, so a press also runs the move code and the first touch already
        // picks a direction.
        this.vibrator.vibrate(this.vibratePattern, -1);
      case MotionEvent.ACTION_MOVE:
        // The cuts are integer thirds: at 300 by 300 they fall at 100 and 200, and a touch at x
        // 50, y 250 passes only the sixth test, sending keyNames[1] and keyNames[2]. Edges are
        // shared and the first passing test wins, so x 100 belongs to the first column.
        if (densityDpi >= 0 && densityDpi <= height / 3 && f >= 0 && f <= width / 3) {
          // direcional para esquerda | cima
          joystick.updateDpad(joystick.keyNames[0], joystick.keyNames[2]);
          this.joystick.dpad.setImageResource(R.drawable.direcional_lu);
        } else if (densityDpi >= height / 3 && densityDpi <= height / 3 * 2 && f >= 0 && f <= width / 3) {
          // direcional para cima
          joystick.updateDpad(joystick.keyNames[0], "");
          this.joystick.dpad.setImageResource(R.drawable.direcional_up);
        } else if (densityDpi >= height / 3 * 2 && densityDpi <= height && f >= 0 && f <= width / 3) {
          // direcional para cima | direita
          joystick.updateDpad(joystick.keyNames[0], joystick.keyNames[3]);
          this.joystick.dpad.setImageResource(R.drawable.direcional_ru);
        } else if (densityDpi >= 0 && densityDpi <= height / 3 && f >= width / 3 && f <= width / 3 * 2) {
          // direção para esquerda
          joystick.updateDpad(joystick.keyNames[2], "");
          this.joystick.dpad.setImageResource(R.drawable.direcional_lf);
        } else if (densityDpi >= height / 3 * 2 && densityDpi <= height && f >= width / 3 && f <= width / 3 * 2) {
          // direcional para direita
          joystick.updateDpad(joystick.keyNames[3], "");
          this.joystick.dpad.setImageResource(R.drawable.direcional_rt);
        } else if (densityDpi >= 0 && densityDpi <= height / 3 && f >= width / 3 * 2 && f <= width) {
          // direcional para baixo | esquerda
          joystick.updateDpad(joystick.keyNames[1], joystick.keyNames[2]);
          this.joystick.dpad.setImageResource(R.drawable.direcional_dlpng);
        } else if (densityDpi >= height / 3 && densityDpi <= height / 3 * 2 && f >= width / 3 * 2 && f <= width) {
          // direcional para baixo
          joystick.updateDpad(joystick.keyNames[1], "");
          this.joystick.dpad.setImageResource(R.drawable.direcional_down);
        } else if (densityDpi >= height / 3 * 2 && densityDpi <= height && f >= width / 3 * 2 && f <= width) {
          // direcional para baixo | direita
          joystick.updateDpad(joystick.keyNames[1], joystick.keyNames[3]);
          this.joystick.dpad.setImageResource(R.drawable.direcional_dr);
        }
        // The centre cell and points off the view pass no test, so nothing is sent and the image
        // stays on the last cell.
        break;
      // Cancel falls into the release code unless buttonKeys is null.
      case MotionEvent.ACTION_CANCEL:
        if (joystick.buttonKeys == null)
          break;
      case MotionEvent.ACTION_UP:
        this.joystick.dpad.setImageResource(R.drawable.direcional);
        // solta as teclas direcionais ainda pressionadas
        if (!joystick.dpadKeyW.equals("")) {
          // Emptying the field after queuing the slot 5 release stops a repeated up or cancel from
          // sending it twice.
          joystick.buttonKeys.setPendingMsg5("b" + joystick.dpadKeyW);
          joystick.dpadKeyW = "";
        }
        if (!joystick.dpadKeyY.equals("")) {
          // The Y key is released on slot 6, the slot updateDpad uses for that axis.
          joystick.buttonKeys.setPendingMsg6("b" + joystick.dpadKeyY);
          joystick.dpadKeyY = "";
        }
        break;
    }
    return true;
  }
}
