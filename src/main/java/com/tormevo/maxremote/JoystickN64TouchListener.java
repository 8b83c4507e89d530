/*
 * Turns drags on the ring view (argola) into stick directions for JoystickN64 and moves the knob
 * image (centro) with the finger. A touch down records the start point and the knob's resting
 * place, then falls into the move handling. Each move updates stickX/stickY, shifts the knob and
 * passes the notes entries for one of eight outer grid cells to updateStickDirection. Lift, or
 * cancel while comunica is set, restores the knob and sends "b" releases for lastKey1 and
 * lastKey2.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class JoystickN64TouchListener implements View.OnTouchListener {
	
	private final Vibrator vibrator;
	private final long[] pattern;
	
	final JoystickN64 joystick;
	
	JoystickN64TouchListener(JoystickN64 joystick, Vibrator vibrator, long[] pattern) {
		this.joystick=joystick;
		this.vibrator=vibrator;
		this.pattern=pattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int altura = joystick.argola.getHeight();
		int largura = joystick.argola.getWidth();
		
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			vibrator.vibrate(pattern, -1);
			joystick.touchX = (int)event.getX();
			joystick.touchY = (int)event.getY();
			// View.getX and setX exist from API level 11, so knob movement is gated on
			// sdkAtLeast11; without it only the direction is tracked.
			if (joystick.sdkAtLeast11) {
				joystick.centerStartX = joystick.centro.getX();
				joystick.centerStartY = joystick.centro.getY();
			}
			// falls through so the initial touch is handled like a move
		case MotionEvent.ACTION_MOVE:
			// A sample outside the ring's bounds leaves stickX or stickY at its last in-bounds
			// value, so the knob and chosen cell hold still.
			if (event.getX()>=0 && event.getX()<=altura) {
				joystick.stickX = (int)event.getX();
			}
			if (event.getY()>=0 && event.getY()<=largura) {
				joystick.stickY = (int)event.getY();
			}
			if (joystick.sdkAtLeast11) {
				// The knob moves by the change since the last sample. A touchX of 40 and a
				// stickX of 55 shift it 15 px right.
				joystick.centro.setX(joystick.centro.getX() + (joystick.stickX - joystick.touchX));
				joystick.centro.setY(joystick.centro.getY() + (joystick.stickY - joystick.touchY));
			}
			// touchX/touchY change only after the shift, so the next move measures its delta from
			// this sample; on an in-bounds down both pairs match and the first shift is zero.
			if (event.getX()>=0 && event.getX()<=altura) {
				joystick.touchX = (int)event.getX();
			}
			if (event.getY()>=0 && event.getY()<=largura) {
				joystick.touchY = (int)event.getY();
			}
			
			// map the touch position to a 3x3 grid of stick directions
			if (joystick.stickX>=0 &&  joystick.stickX<=altura/3 && joystick.stickY>=0 && joystick.stickY<=largura/3) {
				// Edges use integer division, so an altura of 100 gives edges 33 and 66; a value
				// on an edge goes to the first matching branch, and the centre cell has no branch,
				// so no call is made there.
				joystick.updateStickDirection(joystick.notes[18], joystick.notes[20]);
			}
			else if (joystick.stickX>=altura/3 && joystick.stickX<=altura/3*2 && joystick.stickY>=0 && joystick.stickY<=largura/3) {
				joystick.updateStickDirection(joystick.notes[18], "");
			}
			else if (joystick.stickX>=altura/3*2 && joystick.stickX<=altura && joystick.stickY>=0 && joystick.stickY<=largura/3) {
				joystick.updateStickDirection(joystick.notes[18], joystick.notes[21]);
			}
			
			else if (joystick.stickX>=0 &&  joystick.stickX<=altura/3 && joystick.stickY>=largura/3 && joystick.stickY<=largura/3*2) {
				joystick.updateStickDirection(joystick.notes[20], "");
			}
			else if (joystick.stickX>=altura/3*2 && joystick.stickX<=altura && joystick.stickY>=largura/3 && joystick.stickY<=largura/3*2) {
				joystick.updateStickDirection(joystick.notes[21], "");
			}
			
			else  if (joystick.stickX>=0 &&  joystick.stickX<=altura/3 && joystick.stickY>=largura/3*2 && joystick.stickY<=largura) {
				joystick.updateStickDirection(joystick.notes[19], joystick.notes[20]);
			}
			else if (joystick.stickX>=altura/3 && joystick.stickX<=altura/3*2 && joystick.stickY>=largura/3*2 && joystick.stickY<=largura) {
				joystick.updateStickDirection(joystick.notes[19], "");
			}
			else if (joystick.stickX>=altura/3*2 && joystick.stickX<=altura && joystick.stickY>=largura/3*2 && joystick.stickY<=largura) {
				joystick.updateStickDirection(joystick.notes[19], joystick.notes[21]);
			}
			
			break;
			
		case MotionEvent.ACTION_CANCEL:
			// A cancel with comunica set falls into the lift handling below.
			if (joystick.comunica == null)
				break;
		case MotionEvent.ACTION_UP:
			if (joystick.sdkAtLeast11) {
				joystick.centro.setX(joystick.centerStartX);
				joystick.centro.setY(joystick.centerStartY);
			}
			
			if (!joystick.lastKey1.equals("")) {
				joystick.comunica.setPendingMsg5("b" +joystick.lastKey1);
				joystick.lastKey1="";
			}
			if (!joystick.lastKey2.equals("")) {
				joystick.comunica.setPendingMsg6("b" +joystick.lastKey2);
				joystick.lastKey2="";
			}
		}
		
		return true;
	}

}
