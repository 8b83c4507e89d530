/*
 * Toggles the accelerometer on JoystickCorridab2 with one vibration on each touch down.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class VibrateActionTouchListener implements View.OnTouchListener {
	
	private final Vibrator vibrator;
	private final long[] pattern;
	
	final JoystickCorridab2 joystick;
	
	VibrateActionTouchListener(JoystickCorridab2 joystick, Vibrator vibrator, long[] pattern) {
		this.joystick=joystick;
		this.vibrator=vibrator;
		this.pattern=pattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		
		case MotionEvent.ACTION_DOWN:
			vibrator.vibrate(pattern, -1);
			joystick.toggleAccelerometer();
			break;
		}
		
		// True is returned for every action, so the whole gesture is consumed although only the
		// down acts.
		return true;
	}

}
