/*
 * Touch handler for a joystick ring: it drags the centre knob with the finger, maps the touch to
 * one of eight outer cells of a 3x3 grid, and passes the matching nomes entries to trataJoy. All
 * state lives on the shared JoystickTirob2: current point (joyX1, joyY1), previous point (x in
 * joyY2, y in joyX2), knob start position and last keys ultima_X and ultima_Y. A release or cancel
 * restores the knob and queues "b" messages for any keys left.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class TirobJoystickTouchListener implements View.OnTouchListener
{
	final JoystickTirob2 joystick;
	
	private final Vibrator vibrator;
	
	private final long[] vibratePattern;
	
	TirobJoystickTouchListener(final JoystickTirob2 tirob,
	                           final Vibrator vibrator,
	                           final long[] vibratePattern)
	{
		joystick = tirob;
		this.vibrator = vibrator;
		this.vibratePattern = vibratePattern;
	}
	
	@Override
	public boolean onTouch(final View v, final MotionEvent ev)
	{
		final int imageHeight = joystick.bot_argola.getHeight(), imageWidth = joystick.bot_argola.getWidth();
		switch(ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				vibrator.vibrate(vibratePattern, -1);
				
				// The previous point is seeded with the press position, so the knob delta is zero
				// on this first pass through ACTION_MOVE.
				joystick.joyY2 = (int) ev.getX();
				joystick.joyX2 = (int) ev.getY();
				
				// The knob start is saved only where View.getX/setX exist (API 11 and up), so
				// ACTION_UP can put it back.
				if(joystick.hasHoneycomb)
				{
					joystick.joyScaleX = joystick.bot_centro.getX();
					joystick.joyScaleY = joystick.bot_centro.getY();
				}
				// falls through to ACTION_MOVE
			case MotionEvent.ACTION_MOVE:
				// Points outside the ring keep the last in-range coordinate instead of clamping.
				if(ev.getX() >= 0 && ev.getX() <= imageHeight)
					joystick.joyX1 = (int) ev.getX();
				if(ev.getY() >= 0 && ev.getY() <= imageWidth)
					joystick.joyY1 = (int) ev.getY();
				// The knob shifts by the change since the last event: a previous x of 40 and a
				// current x of 55 move it 15 pixels right.
				if(joystick.hasHoneycomb)
				{
					joystick.bot_centro.setX(
					    joystick.bot_centro.getX() + (joystick.joyX1 -
					                                   joystick.joyY2)
					);
					joystick.bot_centro.setY(
					    joystick.bot_centro.getY() + (joystick.joyY1 -
					                                   joystick.joyX2)
					);
				}
				
				// The current point becomes the previous point for the next event.
				if(ev.getX() >= 0 && ev.getX() <= imageHeight)
					joystick.joyY2 = (int) ev.getX();
				
				if(ev.getY() >= 0 && ev.getY() <= imageWidth)
					joystick.joyX2 = (int) ev.getY();
				
				// the ring is split into a 3x3 grid; each outer cell is one direction
				if(joystick.joyX1 >= 0 && joystick.joyX1 <= imageHeight / 3 && joystick.joyY1 >= 0 &&
				   joystick.joyY1 <= imageWidth / 3)
					joystick.trataJoy(joystick.nomes[18], joystick.nomes[20]);
				else if(joystick.joyX1 >= imageHeight / 3 && joystick.joyX1 <= imageHeight / 3 * 2 &&
				        joystick.joyY1 >= 0 &&
				        joystick.joyY1 <= imageWidth / 3)
					joystick.trataJoy(joystick.nomes[18], "");
				else if(joystick.joyX1 >= imageHeight / 3 * 2 && joystick.joyX1 <= imageHeight &&
				        joystick.joyY1 >= 0 &&
				        joystick.joyY1 <= imageWidth / 3)
					joystick.trataJoy(joystick.nomes[18], joystick.nomes[21]);
				else if(joystick.joyX1 >= 0 && joystick.joyX1 <= imageHeight / 3 &&
				        joystick.joyY1 >= imageWidth / 3 &&
				        joystick.joyY1 <= imageWidth / 3 * 2)
					joystick.trataJoy(joystick.nomes[20], "");
				else if(joystick.joyX1 >= imageHeight / 3 * 2 && joystick.joyX1 <= imageHeight &&
				        joystick.joyY1 >= imageWidth / 3 &&
				        joystick.joyY1 <= imageWidth / 3 * 2)
					joystick.trataJoy(joystick.nomes[21], "");
				else if(joystick.joyX1 >= 0 && joystick.joyX1 <= imageHeight / 3 &&
				        joystick.joyY1 >= imageWidth / 3 * 2 && joystick.joyY1 <= imageWidth)
					joystick.trataJoy(joystick.nomes[19], joystick.nomes[20]);
				else if(joystick.joyX1 >= imageHeight / 3 && joystick.joyX1 <= imageHeight / 3 * 2 &&
				        joystick.joyY1 >= imageWidth / 3 * 2 && joystick.joyY1 <= imageWidth)
					joystick.trataJoy(joystick.nomes[19], "");
				else if(joystick.joyX1 >= imageHeight / 3 * 2 && joystick.joyX1 <= imageHeight &&
				        joystick.joyY1 >= imageWidth / 3 * 2 &&
				        joystick.joyY1 <= imageWidth)
					joystick.trataJoy(joystick.nomes[19], joystick.nomes[21]);
				// With a 300 by 300 ring the cuts fall at 100 and 200, so a touch at (50, 250)
				// sends nomes[19] and nomes[20]. The middle cell matches no branch, and a point on
				// a cut such as x = 100 takes the earlier branch.
				break;
			// A cancel without envio stops here; otherwise it falls through and is handled as a
			// release.
			case MotionEvent.ACTION_CANCEL:
				if (joystick.envio == null)
					break;
			case MotionEvent.ACTION_UP:
				if(joystick.hasHoneycomb)
				{
					joystick.bot_centro.setX(joystick.joyScaleX);
					joystick.bot_centro.setY(joystick.joyScaleY);
				}
				// Only keys that were set are released. They are then cleared, so a repeated
				// ACTION_UP sends nothing. The x key goes out on slot 5, the y key on slot 6.
				if(!joystick.ultima_X.equals(""))
				{
					joystick.envio.setPendingMsg5("b" + joystick.ultima_X);
					joystick.ultima_X = "";
				}
				if(!joystick.ultima_Y.equals(""))
				{
					joystick.envio.setPendingMsg6("b" + joystick.ultima_Y);
					joystick.ultima_Y = "";
				}
				break;
		}
		// Returning true consumes every event, so the view keeps getting the move and up events of
		// the gesture.
		return true;
	}
}
