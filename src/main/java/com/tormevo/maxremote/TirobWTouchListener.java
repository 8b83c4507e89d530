/*
 * Handles imageViewW on a JoystickTirob screen, pairing each press with a release on the screen's
 * envio sender and showing the pressed square between them.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Press sends "a" plus categoria[10]; lifting sends "b" plus the same id and clears the
 * background.
 */
class TirobWTouchListener implements View.OnTouchListener
{
	final JoystickTirob	joystick;
	private final Vibrator vibrator;
	private final long[] vibratePattern;
	TirobWTouchListener(final JoystickTirob	tirob, final Vibrator vibrator, final long[] vibratePattern)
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
			// The -1 repeat index makes the vibration pattern play a single time.
			vibrator.vibrate(vibratePattern, -1);
			joystick.envio.setPendingMsg3("a" + joystick.categoria[10]);
			joystick.imageViewW.setBackgroundResource(R.drawable.quadradinho_down);
			break;
		case MotionEvent.ACTION_CANCEL:
			// With envio present the cancel case falls into ACTION_UP, so a cancelled touch sends
			// the same key-up as a lift.
			if (joystick.envio == null)
				break;
		case MotionEvent.ACTION_UP:
			joystick.envio.setPendingMsg7("b" + joystick.categoria[10]);
			joystick.imageViewW.setBackgroundResource(0);
			break;
		}
		return true;
	}
}
