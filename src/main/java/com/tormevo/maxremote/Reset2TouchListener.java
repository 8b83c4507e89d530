/*
 * On each touch-down, vibrates once and calls toggleAccelerometer on the JoystickCorrida2; every
 * other touch action is consumed with no effect.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class Reset2TouchListener implements View.OnTouchListener {

	final JoystickCorrida2 joystick2;
	private final Vibrator vibrator;
	private final long[] vibrationPattern;



	Reset2TouchListener(final JoystickCorrida2 joystickRacing, final Vibrator vibrator, final long[] vibrationPattern) {
		this.joystick2 = joystickRacing;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}



	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {

		//PRESSED Event
		case MotionEvent.ACTION_DOWN:
			this.vibrator.vibrate(this.vibrationPattern, -1);
			
			// Only ACTION_DOWN toggles, so one tap flips the state once and lifting the finger
			// does not flip it back.
			joystick2.toggleAccelerometer();
		break;

	default:
		break;
	}
	return true;
}
}
