/*
 * Handles the small round button (botaoPequenoR) of the N64 layout: a down vibrates once, queues
 * the press through pending slot 3 and shows the pressed image, while a lift queues the release
 * through slot 7.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Sends "a" plus notes[4] on touch down and "b" plus it on touch up. Background resource 0
 * clears the pressed image.
 */
class N64RoundButtonListener implements View.OnTouchListener {
	
	private final Vibrator vibrator;
	private final long[] pattern;
	
	final JoystickN64 joystick;
	
	N64RoundButtonListener(JoystickN64 joystick, Vibrator vibrator, long[] pattern) {
		this.joystick=joystick;
		this.vibrator=vibrator;
		this.pattern=pattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			
		case MotionEvent.ACTION_DOWN:
			vibrator.vibrate(pattern, -1);
			joystick.comunica.setPendingMsg3("a" + joystick.notes[4]);
			joystick.botaoPequenoR.setBackgroundResource(R.drawable.botao_redondo_pequeno_down);
			break;
			
		case MotionEvent.ACTION_CANCEL:
			// A cancel is treated as a lift unless comunica is null, in which case nothing is sent
			// and the pressed image stays.
			if (joystick.comunica == null)
				break;
		case MotionEvent.ACTION_UP:
			joystick.comunica.setPendingMsg7("b" + joystick.notes[4]);
			joystick.botaoPequenoR.setBackgroundResource(0);
			break;
		}
		
		return true;
	}

}
