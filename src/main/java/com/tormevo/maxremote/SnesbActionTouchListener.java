/*
 * Makes a touch on the action control switch JoystickSnesb's accelerometer mode, with one short
 * buzz per press.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SnesbActionTouchListener implements View.OnTouchListener {
  final JoystickSnesb joystick;
  private final long[] vibratePattern;
  private final Vibrator vibrator;

  SnesbActionTouchListener(final JoystickSnesb joystick, final Vibrator vibrator, final long[] vibratePattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  /**
   * Only ACTION_DOWN acts, so one tap toggles once however long the finger stays. The up case is
   * empty, other actions are ignored, and true keeps the gesture here.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.vibrator.vibrate(this.vibratePattern, -1);
        joystick.toggleAccelerometer();
        break;
      case MotionEvent.ACTION_UP:
        break;
    }
    return true;
  }

}
