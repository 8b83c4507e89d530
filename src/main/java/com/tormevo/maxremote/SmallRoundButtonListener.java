/*
 * Drives buttonW on JoystickCorridab2: a down vibrates, sends "a" plus commandNames[10] through
 * remote and shows quadradinho_down; a lift sends the "b" release for that name and clears the
 * background.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class SmallRoundButtonListener implements View.OnTouchListener {
	
	private final Vibrator vibrator;
	private final long[] pattern;
	
	final JoystickCorridab2 joystick;
	
	SmallRoundButtonListener(JoystickCorridab2 joystick, Vibrator vibrator, long[] pattern) {
		this.joystick=joystick;
		this.vibrator=vibrator;
		this.pattern=pattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			
		case MotionEvent.ACTION_DOWN:
			vibrator.vibrate(pattern, -1);
			joystick.remote.sendPress("a" + joystick.commandNames[10]);
			joystick.buttonW.setBackgroundResource(R.drawable.quadradinho_down);
			break;
			
		case MotionEvent.ACTION_CANCEL:
			// With remote set, a cancel takes the same release path as a lift.
			if (joystick.remote == null)
				break;
		case MotionEvent.ACTION_UP:
			joystick.remote.sendRelease("b" + joystick.commandNames[10]);
			joystick.buttonW.setBackgroundResource(0);
			break;
		}
		
		return true;
	}

}
