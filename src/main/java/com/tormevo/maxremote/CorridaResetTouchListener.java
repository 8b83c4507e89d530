/*
 * Touch listener for the reset control of JoystickCorrida: each touch down vibrates once and
 * toggles the accelerometer on the joystick, and every other action is consumed without effect.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class CorridaResetTouchListener implements View.OnTouchListener {

	final JoystickCorrida joystick;
	private final Vibrator vibrator;
	private final long[] vibrationPattern;



	CorridaResetTouchListener(final JoystickCorrida joystickRacing, final Vibrator vibrator, final long[] vibrationPattern) {
		this.joystick = joystickRacing;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}



	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {

		//PRESSED Event
		case MotionEvent.ACTION_DOWN:
			// The -1 repeat index plays the pattern a single time.
			this.vibrator.vibrate(this.vibrationPattern, -1);
			
			joystick.toggleAccelerometer();
			break;

		default:
			break;
		}
		return true;
	}
}
