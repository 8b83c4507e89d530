/*
 * Maps a finger on JoystickSnesb's dpad image to direction labels. Each down or move picks one of
 * eight cells of a 3x3 grid over the view, passes the matching labels pair to updateDirection and
 * shows the matching arrow image. Release or cancel restores the neutral image, queues "b"
 * messages on comunica for lastDirX and lastDirY when set, then empties them.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SnesbDpadTouchListener implements View.OnTouchListener {
  final JoystickSnesb joystick;
  private final long[] vibratePattern;
  private final Vibrator vibrator;

  SnesbDpadTouchListener(final JoystickSnesb joystick, final Vibrator vibrator, final long[] vibratePattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  /**
   * Height and width are read on every event, so the cells track the view's current size. Each
   * path ends by returning true, so the gesture stays with this listener.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    int height = this.joystick.dpad.getHeight();
    int width = this.joystick.dpad.getWidth();

    int[] loc = new int[2];
    this.joystick.dpad.getLocationOnScreen(loc);

    // densityDpi is the touch X and f is the Y, in view coordinates. X is compared with thirds of
    // height and Y with thirds of width, so the grid is square only for a square view.
    float densityDpi = event.getX();
    float f = event.getY();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // The missing break lets a press run the move code too, so a direction is sent on first
        // contact.
        this.vibrator.vibrate(this.vibratePattern, -1);
      case MotionEvent.ACTION_MOVE:
        // The bounds are integer thirds: a 240 by 240 view cuts at 80 and 160, so x 200, y 20
        // fails the first two tests and passes the third, sending labels[0] and labels[3]. Shared
        // edges go to the first passing test.
        if (densityDpi >= 0 && densityDpi <= height / 3 && f >= 0 && f <= width / 3) {
          // direcional para esquerda | cima
          joystick.updateDirection(joystick.labels[0], joystick.labels[2]);
          this.joystick.dpad.setImageResource(R.drawable.direcional_lu);
        } else if (densityDpi >= height / 3 && densityDpi <= height / 3 * 2 && f >= 0 && f <= width / 3) {
          // direcional para cima
          joystick.updateDirection(joystick.labels[0], "");
          this.joystick.dpad.setImageResource(R.drawable.direcional_up);
        } else if (densityDpi >= height / 3 * 2 && densityDpi <= height && f >= 0 && f <= width / 3) {
          // direcional para cima | direita
          joystick.updateDirection(joystick.labels[0], joystick.labels[3]);
          this.joystick.dpad.setImageResource(R.drawable.direcional_ru);
        } else if (densityDpi >= 0 && densityDpi <= height / 3 && f >= width / 3 && f <= width / 3 * 2) {
          // direção para esquerda
          joystick.updateDirection(joystick.labels[2], "");
          this.joystick.dpad.setImageResource(R.drawable.direcional_lf);
        } else if (densityDpi >= height / 3 * 2 && densityDpi <= height && f >= width / 3 && f <= width / 3 * 2) {
          // direcional para direita
          joystick.updateDirection(joystick.labels[3], "");
          this.joystick.dpad.setImageResource(R.drawable.direcional_rt);
        } else if (densityDpi >= 0 && densityDpi <= height / 3 && f >= width / 3 * 2 && f <= width) {
          // direcional para baixo | esquerda
          joystick.updateDirection(joystick.labels[1], joystick.labels[2]);
          this.joystick.dpad.setImageResource(R.drawable.direcional_dlpng);
        } else if (densityDpi >= height / 3 && densityDpi <= height / 3 * 2 && f >= width / 3 * 2 && f <= width) {
          // direcional para baixo
          joystick.updateDirection(joystick.labels[1], "");
          this.joystick.dpad.setImageResource(R.drawable.direcional_down);
        } else if (densityDpi >= height / 3 * 2 && densityDpi <= height && f >= width / 3 * 2 && f <= width) {
          // direcional para baixo | direita
          joystick.updateDirection(joystick.labels[1], joystick.labels[3]);
          this.joystick.dpad.setImageResource(R.drawable.direcional_dr);
        }
        // The centre cell and touches outside the view pass no test, leaving the last direction
        // and image in place.
        break;
      // Cancel runs the release code unless comunica is null.
      case MotionEvent.ACTION_CANCEL:
        if (joystick.comunica == null)
          break;
      case MotionEvent.ACTION_UP:
        this.joystick.dpad.setImageResource(R.drawable.direcional);
        // solta as teclas direcionais ainda pressionadas
        if (!joystick.lastDirX.equals("")) { 
          // lastDirX is released on slot 5 and then emptied, so a second up or cancel does not
          // queue it again.
          joystick.comunica.setPendingMsg5("b" + joystick.lastDirX);
          joystick.lastDirX = "";
        }
        if (!joystick.lastDirY.equals(""))  { 
          // The Y key is released on slot 6, the slot updateDirection uses for that axis.
          joystick.comunica.setPendingMsg6("b" + joystick.lastDirY);
          joystick.lastDirY = "";
        }
        break;
    }
    return true;
  }
}
