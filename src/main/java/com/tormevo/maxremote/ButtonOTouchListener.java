/*
 * Handles one round button of the JoystickCorrida layout: a press vibrates, sends "a" plus
 * shortNames[10] and shows the pressed image on imgW; a release sends "b" plus the same entry and
 * clears the background with resource 0.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class ButtonOTouchListener implements View.OnTouchListener {

	final JoystickCorrida joystick;
	private final Vibrator vibrator;
	private final long[] vibrationPattern;



	ButtonOTouchListener(final JoystickCorrida joystickRacing, final Vibrator vibrator, final long[] vibrationPattern) {
		this.joystick = joystickRacing;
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
			
			joystick.comunica.sendPress("a" + joystick.shortNames[10]);
			
			// img
			joystick.imgW.setBackgroundResource(R.drawable.botao_redondo_down);
			break;

		// A cancel runs the release code below by falling through, except when comunica is null.
		case MotionEvent.ACTION_CANCEL:
			if (joystick.comunica == null)
				break;
		// Released Event
		case MotionEvent.ACTION_UP:
		
			joystick.comunica.sendRelease("b" + joystick.shortNames[10]);
			
			// img
			joystick.imgW.setBackgroundResource(0);
			break;

		default:
			break;
		}
		return true;
	}
}
