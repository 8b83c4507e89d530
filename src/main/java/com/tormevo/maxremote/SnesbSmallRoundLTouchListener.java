/*
 * A press also vibrates once and shows the small pressed drawable on buttonSmallL. The press
 * message goes to slot 3 and the release to slot 7, and the release also strips the button's
 * background.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler for the small round buttonSmallL, sending labels[5] through comunica as "a" on
 * press and "b" on release.
 */
class SnesbSmallRoundLTouchListener implements View.OnTouchListener {
  final JoystickSnesb joystick;
  private final long[] vibratePattern;
  private final Vibrator vibrator;

  SnesbSmallRoundLTouchListener(final JoystickSnesb joystick, final Vibrator vibrator, final long[] vibratePattern) {
    this.joystick = joystick;
    this.vibrator = vibrator;
    this.vibratePattern = vibratePattern;
  }

  /**
   * Always answers true, so the up or cancel that ends this press is delivered back here. Moves
   * fall through and change nothing.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.vibrator.vibrate(this.vibratePattern, -1);
        joystick.comunica.setPendingMsg3("a" + joystick.labels[5]);
        this.joystick.buttonSmallL.setBackgroundResource(R.drawable.botao_redondo_pequeno_down);
        break;
      // Cancel reuses the release path, so the key is let go, skipped only when comunica is null.
      case MotionEvent.ACTION_CANCEL:
        if (joystick.comunica == null)
          break;
      case MotionEvent.ACTION_UP:
        joystick.comunica.setPendingMsg7("b" + joystick.labels[5]);
        this.joystick.buttonSmallL.setBackgroundResource(0);
        break;
    }
    return true;
  }

}
