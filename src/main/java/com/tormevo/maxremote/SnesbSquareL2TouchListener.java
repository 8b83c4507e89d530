/*
 * A press also vibrates once and shows the pressed small-square drawable on buttonL2. The press
 * message is queued on slot 3 and the release on slot 7, where the background is cleared.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler for the small square buttonL2, sending labels[17] through comunica as "a" on press
 * and "b" on release.
 */
class SnesbSquareL2TouchListener implements View.OnTouchListener {
  final JoystickSnesb joystick;
  private final long[] vibratePattern;
  private final Vibrator vibrator;

  SnesbSquareL2TouchListener(final JoystickSnesb joystick, final Vibrator vibrator, final long[] vibratePattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  /**
   * The result is always true, so the closing up or cancel of the gesture reaches this listener.
   * Moves do nothing.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.vibrator.vibrate(this.vibratePattern, -1);
        joystick.comunica.setPendingMsg3("a" + joystick.labels[17]);
        this.joystick.buttonL2.setBackgroundResource(R.drawable.quadradinho_down);
        break;
      // Cancel shares the release branch, so the key is let go, except when comunica is null.
      case MotionEvent.ACTION_CANCEL:
        if (joystick.comunica == null)
          break;
      case MotionEvent.ACTION_UP:
        joystick.comunica.setPendingMsg7("b" + joystick.labels[17]);
        this.joystick.buttonL2.setBackgroundResource(0);
        break;
    }
    return true;
  }

}
