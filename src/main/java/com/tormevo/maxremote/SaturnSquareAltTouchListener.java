/*
 * Turns touches on buttonX into key messages for keyNames[11]. A press vibrates once, queues "a"
 * plus the name on buttonKeys slot 3 and shows the pressed square. A release queues "b" plus the
 * name on slot 7 and clears the background.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SaturnSquareAltTouchListener implements View.OnTouchListener {
  final JoystickSaturnb joystick;
  private final long[] vibratePattern;
  private final Vibrator vibrator;

  SaturnSquareAltTouchListener(final JoystickSaturnb joystick, final Vibrator vibrator, final long[] vibratePattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  /**
   * Returning true on every event claims the gesture, so its release is delivered here. Move
   * events change nothing.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.vibrator.vibrate(this.vibratePattern, -1);
        joystick.buttonKeys.setPendingMsg3("a" + joystick.keyNames[11]);
        this.joystick.buttonX.setBackgroundResource(R.drawable.quadrado_down);
        break;
      // Cancel has no break of its own and runs the release code, except when buttonKeys is null.
      case MotionEvent.ACTION_CANCEL:
        if (joystick.buttonKeys == null)
          break;
      case MotionEvent.ACTION_UP:
        joystick.buttonKeys.setPendingMsg7("b" + joystick.keyNames[11]);
        this.joystick.buttonX.setBackgroundResource(0);
        break;
    }
    return true;
  }

}
