/*
 * Turns touches on buttonY into key messages for keyNames[12]. A press vibrates once, queues "a"
 * plus the name on buttonKeys slot 3 and shows the pressed square. A release queues "b" plus the
 * name on slot 7 and removes the background.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SaturnSquareTouchListener implements View.OnTouchListener {
  final JoystickSaturnb joystick;
  private final long[] vibratePattern;
  private final Vibrator vibrator;

  SaturnSquareTouchListener(final JoystickSaturnb joystick, final Vibrator vibrator, final long[] vibratePattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  /**
   * Always answers true, so the rest of the gesture, including its release, is routed back here.
   * Moves do nothing.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.vibrator.vibrate(this.vibratePattern, -1);
        joystick.buttonKeys.setPendingMsg3("a" + joystick.keyNames[12]);
        this.joystick.buttonY.setBackgroundResource(R.drawable.quadrado_down);
        break;
      // Cancel falls through to the release code unless buttonKeys is null, so an interrupted
      // press still sends its "b" message.
      case MotionEvent.ACTION_CANCEL:
        if (joystick.buttonKeys == null)
          break;
      case MotionEvent.ACTION_UP:
        joystick.buttonKeys.setPendingMsg7("b" + joystick.keyNames[12]);
        this.joystick.buttonY.setBackgroundResource(0);
        break;
    }
    return true;
  }

}
