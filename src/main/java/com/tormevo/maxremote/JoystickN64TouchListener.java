package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Drives an on-screen stick: the center knob follows the finger, and the touch position inside the
 * ring picks one of eight stick directions.
 */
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
		// These are read on every event, so the grid always follows the ring's current laid-out
		// size.
		int altura = joystick.ringImage.getHeight();
		int largura = joystick.ringImage.getWidth();
		
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			// A repeat index of -1 plays the pattern once.
			vibrator.vibrate(pattern, -1);
			joystick.lastTouchX = (int)event.getX();
			joystick.lastTouchY = (int)event.getY();
			// View.getX and setX exist only from API 11, so the knob is saved, moved and restored
			// only when this flag is set.
			if (joystick.isHoneycombOrLater) {
				joystick.centerStartX = joystick.centerImage.getX();
				joystick.centerStartY = joystick.centerImage.getY();
			}
			// falls through so the initial touch is handled like a move
		case MotionEvent.ACTION_MOVE:
			// A coordinate outside 0..altura for x or 0..largura for y is ignored, and the last
			// in-range value stays in use.
			if (event.getX()>=0 && event.getX()<=altura) {
				joystick.stickX = (int)event.getX();
			}
			if (event.getY()>=0 && event.getY()<=largura) {
				joystick.stickY = (int)event.getY();
			}
			if (joystick.isHoneycombOrLater) {
				// The knob moves by the change since the last sample. A lastTouchX of 40 and a
				// stickX of 55 shift it 15 px right.
				joystick.centerImage.setX(joystick.centerImage.getX() + (joystick.stickX - joystick.lastTouchX));
				joystick.centerImage.setY(joystick.centerImage.getY() + (joystick.stickY - joystick.lastTouchY));
			}
			// lastTouch is updated only after the knob has moved, because the move needs the old
			// value.
			if (event.getX()>=0 && event.getX()<=altura) {
				joystick.lastTouchX = (int)event.getX();
			}
			if (event.getY()>=0 && event.getY()<=largura) {
				joystick.lastTouchY = (int)event.getY();
			}
			
			// map the touch position to a 3x3 grid of stick directions
			if (joystick.stickX>=0 &&  joystick.stickX<=altura/3 && joystick.stickY>=0 && joystick.stickY<=largura/3) {
				// Bounds are inclusive, so with altura 300 a point at exactly 100 takes the
				// earlier branch. The middle cell has no branch, so the last direction stays held
				// there.
				joystick.updateStickDirection(joystick.commandNames[18], joystick.commandNames[20]);
			}
			else if (joystick.stickX>=altura/3 && joystick.stickX<=altura/3*2 && joystick.stickY>=0 && joystick.stickY<=largura/3) {
				joystick.updateStickDirection(joystick.commandNames[18], "");
			}
			else if (joystick.stickX>=altura/3*2 && joystick.stickX<=altura && joystick.stickY>=0 && joystick.stickY<=largura/3) {
				joystick.updateStickDirection(joystick.commandNames[18], joystick.commandNames[21]);
			}
			
			else if (joystick.stickX>=0 &&  joystick.stickX<=altura/3 && joystick.stickY>=largura/3 && joystick.stickY<=largura/3*2) {
				joystick.updateStickDirection(joystick.commandNames[20], "");
			}
			else if (joystick.stickX>=altura/3*2 && joystick.stickX<=altura && joystick.stickY>=largura/3 && joystick.stickY<=largura/3*2) {
				joystick.updateStickDirection(joystick.commandNames[21], "");
			}
			
			else  if (joystick.stickX>=0 &&  joystick.stickX<=altura/3 && joystick.stickY>=largura/3*2 && joystick.stickY<=largura) {
				joystick.updateStickDirection(joystick.commandNames[19], joystick.commandNames[20]);
			}
			else if (joystick.stickX>=altura/3 && joystick.stickX<=altura/3*2 && joystick.stickY>=largura/3*2 && joystick.stickY<=largura) {
				joystick.updateStickDirection(joystick.commandNames[19], "");
			}
			else if (joystick.stickX>=altura/3*2 && joystick.stickX<=altura && joystick.stickY>=largura/3*2 && joystick.stickY<=largura) {
				joystick.updateStickDirection(joystick.commandNames[19], joystick.commandNames[21]);
			}
			
			break;
			
		case MotionEvent.ACTION_UP:
			if (joystick.isHoneycombOrLater) {
				// Puts the knob back where it was at ACTION_DOWN.
				joystick.centerImage.setX(joystick.centerStartX);
				joystick.centerImage.setY(joystick.centerStartY);
			}
			
			// Each held command is released once with a "b" prefix and then cleared, so a second
			// ACTION_UP sends nothing.
			if (!joystick.stickCommandA.equals("")) {
				joystick.remote.sendStickRelease("b" +joystick.stickCommandA);
				joystick.stickCommandA="";
			}
			if (!joystick.stickCommandB.equals("")) {
				joystick.remote.sendRelease("b" +joystick.stickCommandB);
				joystick.stickCommandB="";
			}
		}
		
		// Returning true keeps the MOVE and UP events of this gesture coming here.
		return true;
	}

}
