/*
 * Turns touches on the small right round button of a JoystickTirob2 screen into a press message
 * and a release message queued on the joystick's envio, with a vibration and a pressed background
 * as feedback.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press sends "a" plus nomes[4]; lifting sends "b" plus the same name, so both indexes must stay
 * equal.
 */
class Tirob2PequenoRTouchListener implements View.OnTouchListener
{
	final JoystickTirob2	joystick;
	private final Vibrator vibrator;
	private final long[] vibratePattern;
	Tirob2PequenoRTouchListener(final JoystickTirob2	tirob, final Vibrator vibrator, final long[] vibratePattern)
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
			joystick.envio.setPendingMsg3("a" + joystick.nomes[4]);
			joystick.bot_pequeno_r.setBackgroundResource(R.drawable.botao_redondo_pequeno_down);
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture counts as a release unless envio is null, in which case it stops
			// here.
			if (joystick.envio == null)
				break;
		case MotionEvent.ACTION_UP:
			// The release uses pending slot 7, while the press used slot 3.
			joystick.envio.setPendingMsg7("b" + joystick.nomes[4]);
			joystick.bot_pequeno_r.setBackgroundResource(0);
			break;
		}
		// Returning true consumes the touch so this view keeps getting the rest of the gesture.
		return true;
	}
}
