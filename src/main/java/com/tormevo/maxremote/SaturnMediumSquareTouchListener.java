/*
 * Turns touches on buttonR1 into key messages for keyNames[14]. A press vibrates once, queues "a"
 * plus the name on buttonKeys slot 3 and shows the pressed medium square. A release queues "b"
 * plus the name on slot 7 and removes the background.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SaturnMediumSquareTouchListener implements View.OnTouchListener {
  final JoystickSaturnb joystick;
  private final long[] vibratePattern;
  private final Vibrator vibrator;

  SaturnMediumSquareTouchListener(JoystickSaturnb joystick, final Vibrator vibrator, final long[] vibratePattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  /**
   * Always returns true, so the view keeps getting this gesture's later up or cancel. Moves fall
   * through the switch and do nothing.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        vibrator.vibrate(vibratePattern, -1);
        joystick.buttonKeys.setPendingMsg3("a" + joystick.keyNames[14]);
        this.joystick.buttonR1.setBackgroundResource(R.drawable.quadrado_medio_down);
        break;
      // A cancel falls into the release branch, so the key is let go, unless buttonKeys is null.
      case MotionEvent.ACTION_CANCEL:
        if (joystick.buttonKeys == null)
          break;
      case MotionEvent.ACTION_UP:
        joystick.buttonKeys.setPendingMsg7("b" + joystick.keyNames[14]);
        this.joystick.buttonR1.setBackgroundResource(0);
        break;
    }
    return true;
  }
}
