package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press sends "a" plus commandIds[8]; lifting sends "b" plus the same id, so both indexes must
 * match.
 */
class TirobQTouchListener implements View.OnTouchListener
{
	final JoystickTirob	joystick;
	private final Vibrator vibrator;
	private final long[] vibratePattern;
	TirobQTouchListener(final JoystickTirob tirob, final Vibrator vibrator, final long[] vibratePattern)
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
			// -1 plays the pattern once without repeating.
			vibrator.vibrate(vibratePattern, -1);
			joystick.sender.sendPress("a" + joystick.commandIds[8]);
			joystick.cButton.setBackgroundResource(R.drawable.quadrado_down);
			break;
		case MotionEvent.ACTION_UP:
			joystick.sender.sendRelease("b" + joystick.commandIds[8]);
			joystick.cButton.setBackgroundResource(0);
			break;
		}
		return true;
	}
}
