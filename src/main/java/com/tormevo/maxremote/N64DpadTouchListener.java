/*
 * Maps touches on the directional pad to eight directions for JoystickN64, passing notes entries 0
 * to 3 to updateStickDirection and swapping the pad image to match the cell. A down vibrates once
 * and is then handled like a move; lift, or cancel while comunica is set, restores the default
 * image and sends "b" releases for lastKey1 and lastKey2.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class N64DpadTouchListener implements View.OnTouchListener {
	
	private final Vibrator vibrator;
	private final long[] pattern;
	
	final JoystickN64 joystick;
	
	N64DpadTouchListener(JoystickN64 joystick, Vibrator vibrator, long[] pattern) {
		this.joystick=joystick;
		this.vibrator=vibrator;
		this.pattern=pattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int altura = joystick.directional.getHeight();
		int largura = joystick.directional.getWidth();
		
		int[] coords = new int[2];
		joystick.directional.getLocationOnScreen(coords);
		
		// x and y are tested without clamping, so a finger outside the pad matches no cell and
		// leaves image and direction unchanged.
		float x = event.getX();
		float y = event.getY();
		
		switch (event.getAction()) {
			
		case MotionEvent.ACTION_DOWN:
			vibrator.vibrate(pattern, -1);
			// falls through so the initial touch is handled like a move
		case MotionEvent.ACTION_MOVE:
			// map the touch position to a 3x3 grid of directions
			if (x>=0 &&  x<=altura/3 && y>=0 && y<=largura/3) {
				// notes[0] and notes[1] go with the top and bottom rows, notes[2] and notes[3]
				// with the left and right columns; corner cells send both, side cells one plus an
				// empty string, and the centre has no branch.
				joystick.updateStickDirection(joystick.notes[0], joystick.notes[2]);
				joystick.directional.setImageResource(R.drawable.direcional_lu);
			}
			else if (x>=altura/3 && x<=altura/3*2 && y>=0 && y<=largura/3) {
				joystick.updateStickDirection(joystick.notes[0], "");
				joystick.directional.setImageResource(R.drawable.direcional_up);
			}
			else if (x>=altura/3*2 && x<=altura && y>=0 && y<=largura/3) {
				joystick.updateStickDirection(joystick.notes[0], joystick.notes[3]);
				joystick.directional.setImageResource(R.drawable.direcional_ru);
			}
			
			else if (x >= 0 &&  x<=altura/3 && y>=largura/3 && y<=largura/3*2) {
				joystick.updateStickDirection(joystick.notes[2], "");
				joystick.directional.setImageResource(R.drawable.direcional_lf);
			}
			else if (x >= altura/3*2 && x <= altura && y>=largura/3 && y<=largura/3*2) {
				joystick.updateStickDirection(joystick.notes[3], "");
				joystick.directional.setImageResource(R.drawable.direcional_rt);
			}
			
			else  if (x >= 0 &&  x<=altura/3 && y>=largura/3*2 && y<=largura) {
				joystick.updateStickDirection(joystick.notes[1], joystick.notes[2]);
				joystick.directional.setImageResource(R.drawable.direcional_dlpng);
			}
			else if (x >= altura/3 && x <= altura/3*2 && y>=largura/3*2 && y<=largura) {
				joystick.updateStickDirection(joystick.notes[1], "");
				joystick.directional.setImageResource(R.drawable.direcional_down);
			}
			else if (x >= altura/3*2 && x <= altura && y>=largura/3*2 && y<=largura) {
				joystick.updateStickDirection(joystick.notes[1], joystick.notes[3]);
				joystick.directional.setImageResource(R.drawable.direcional_dr);
			}
			break;
			
		case MotionEvent.ACTION_CANCEL:
			if (joystick.comunica == null)
				break;
		case MotionEvent.ACTION_UP: 
			joystick.directional.setImageResource(R.drawable.direcional);
			// lastKey1 and lastKey2 belong to the shared JoystickN64 and are also released by the
			// stick listener; clearing them prevents a second release.
			if (!joystick.lastKey1.equals("")) {
				joystick.comunica.setPendingMsg5("b" +joystick.lastKey1);
				joystick.lastKey1="";
			}
			if (!joystick.lastKey2.equals("")) {
				joystick.comunica.setPendingMsg6("b" +joystick.lastKey2);
				joystick.lastKey2="";
			}
			break;
		}
		
		// Returning true consumes the down, so the moves and lift of the gesture reach this
		// listener.
		return true;
	}

}
