/*
 * Drives imageViewL2 of a JoystickTirob screen: a press vibrates once, shows quadradinho_down and
 * queues the key-down on envio, and a lift or a cancel queues the key-up and removes the
 * background.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press sends "a" plus categoria[17]; lifting sends "b" plus the same id, so both indexes must
 * stay equal.
 */
class TirobL2TouchListener implements View.OnTouchListener
{
	final JoystickTirob	joystick;
	private final Vibrator vibrator;
	private final long[] vibratePattern;
	TirobL2TouchListener(final JoystickTirob	tirob, final Vibrator vibrator, final long[] vibratePattern)
	{
		joystick = tirob;
		this.vibrator = vibrator;
		this.vibratePattern = vibratePattern;
	}
	@Override
	public boolean onTouch(final View v, final MotionEvent ev)
	{
		switch (ev.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			// A repeat index of -1 plays the pattern once rather than looping it.
			vibrator.vibrate(vibratePattern, -1);
			joystick.envio.setPendingMsg3("a" + joystick.categoria[17]);
	    	joystick.imageViewL2.setBackgroundResource(R.drawable.quadradinho_down);
		    break;
		case MotionEvent.ACTION_CANCEL:
			// When envio is set, a cancel falls through to ACTION_UP and releases the key.
			if (joystick.envio == null)
				break;
		case MotionEvent.ACTION_UP:
			joystick.envio.setPendingMsg7("b" + joystick.categoria[17]);
	    	joystick.imageViewL2.setBackgroundResource(0);
		    break;
		}
		return true;
	}
}
