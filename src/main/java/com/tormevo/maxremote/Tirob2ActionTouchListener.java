/*
 * Touch handler for one action button: each press plays the vibration pattern once (repeat index
 * -1) and calls ligaDesliga on the shared joystick, while move and up events are consumed and
 * ignored.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class Tirob2ActionTouchListener implements View.OnTouchListener
{
	final JoystickTirob2	joystick;
	private final Vibrator vibrator;
	private final long[] vibratePattern;
	Tirob2ActionTouchListener(final JoystickTirob2	tirob, final Vibrator vibrator, final long[] vibratePattern)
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
			vibrator.vibrate(vibratePattern, -1);
			joystick.ligaDesliga();
			break;
		}
		return true;
	}
}
