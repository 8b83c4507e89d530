/*
 * Handles one small round button of the JoystickCorrida2 layout: a press vibrates, sends "a" plus
 * shortNames[5] and shows the small pressed image on imgSmallL; a release sends "b" plus the same
 * entry and clears the background with resource 0.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class Button2VTouchListener implements View.OnTouchListener {

	final JoystickCorrida2 joystick2;
	private final Vibrator vibrator;
	private final long[] vibrationPattern;



	Button2VTouchListener(final JoystickCorrida2 joystickRacing, final Vibrator vibrator, final long[] vibrationPattern) {
		this.joystick2 = joystickRacing;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}



	@Override
	public boolean onTouch(View v, MotionEvent event) {

		switch (event.getAction()) {

		// Pressed Event!
		case MotionEvent.ACTION_DOWN:
			// A repeat index of -1 plays the pattern once, without looping.
			this.vibrator.vibrate(this.vibrationPattern, -1);
			
			joystick2.comunica.sendPress("a" + joystick2.shortNames[5]);
			
			// img
			joystick2.imgSmallL.setBackgroundResource(R.drawable.botao_redondo_pequeno_down);
			break;

		// A cancel runs the release code below by falling through, except when comunica is null.
		case MotionEvent.ACTION_CANCEL:
			if (joystick2.comunica == null)
				break;
		// Released Event
		case MotionEvent.ACTION_UP:
			
			joystick2.comunica.sendRelease("b" + joystick2.shortNames[5]);
			
			// img
			joystick2.imgSmallL.setBackgroundResource(0);
			break;

		default:
			break;
		}
		return true;
	}
}
