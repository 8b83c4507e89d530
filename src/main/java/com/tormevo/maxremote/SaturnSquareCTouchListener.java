/*
 * Turns touches on buttonC into key messages for keyNames[8]. A press buzzes once, queues "a" plus
 * the name on buttonKeys slot 3 and shows the pressed square. A release queues "b" plus the name
 * on slot 7 and drops the background.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SaturnSquareCTouchListener implements View.OnTouchListener {
  final JoystickSaturnb joystick;
  private final long[] vibratePattern;
  private final Vibrator vibrator;

  SaturnSquareCTouchListener(final JoystickSaturnb joystick, final Vibrator vibrator, final long[] vibratePattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  /**
   * The result is always true, so the up or cancel that ends the press reaches this listener.
   * Moves are ignored.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.vibrator.vibrate(this.vibratePattern, -1);
        joystick.buttonKeys.setPendingMsg3("a" + joystick.keyNames[8]);
        this.joystick.buttonC.setBackgroundResource(R.drawable.quadrado_down);
        break;
      // A cancelled touch is handled as a release, so the key is not left down, provided
      // buttonKeys exists.
      case MotionEvent.ACTION_CANCEL:
        if (joystick.buttonKeys == null)
          break;
      case MotionEvent.ACTION_UP:
        joystick.buttonKeys.setPendingMsg7("b" + joystick.keyNames[8]);
        this.joystick.buttonC.setBackgroundResource(0);
        break;
    }
    return true;
  }

}
