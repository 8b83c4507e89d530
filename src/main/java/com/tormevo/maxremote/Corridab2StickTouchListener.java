/*
 * Turns ringImage of JoystickCorridab2 into a drag stick. The finger position is kept in the
 * joystick's spare fields, and the centerImage knob follows it. A 3x3 grid over the ring picks one
 * or two direction names for updateStickDirection. Lift or cancel puts the knob back and queues
 * "b" releases through remote.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class Corridab2StickTouchListener implements View.OnTouchListener {
	
	private final Vibrator vibrator;
	private final long[] pattern;
	
	final JoystickCorridab2 joystick;
	
	Corridab2StickTouchListener(JoystickCorridab2 joystick, Vibrator vibrator, long[] pattern) {
		this.joystick=joystick;
		this.vibrator=vibrator;
		this.pattern=pattern;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// x is bounded by the height and y by the width.
		int altura = joystick.ringImage.getHeight();
		int largura = joystick.ringImage.getWidth();
		
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			vibrator.vibrate(pattern, -1);
			// Seeding the last position with the touch point makes the first move delta zero.
			joystick.spareInt4 = (int)event.getX();
			joystick.spareInt3 = (int)event.getY();
			if (joystick.isHoneycombOrLater) {
				// getX and setX need API 11, so the knob's start is saved and the knob is moved
				// only on Honeycomb or later.
				joystick.spareFloatL = joystick.centerImage.getX();
				joystick.spareFloatM = joystick.centerImage.getY();
			}
			// falls through so the initial touch is handled like a move
		case MotionEvent.ACTION_MOVE:
			// Out-of-ring coordinates keep the previous in-range value, so dragging past the edge
			// stays in the edge cell.
			if (event.getX()>=0 && event.getX()<=altura) {
				joystick.spareInt1 = (int)event.getX();
			}
			if (event.getY()>=0 && event.getY()<=largura) {
				joystick.spareInt2 = (int)event.getY();
			}
			if (joystick.isHoneycombOrLater) {
				// The knob shifts by the change since the last event: if x was 100 and is now 130,
				// it moves 30 pixels right.
				joystick.centerImage.setX(joystick.centerImage.getX() + (joystick.spareInt1 - joystick.spareInt4));
				joystick.centerImage.setY(joystick.centerImage.getY() + (joystick.spareInt2 - joystick.spareInt3));
			}
			if (event.getX()>=0 && event.getX()<=altura) {
				joystick.spareInt4 = (int)event.getX();
			}
			if (event.getY()>=0 && event.getY()<=largura) {
				joystick.spareInt3 = (int)event.getY();
			}
			
			// map the touch position to a 3x3 grid of stick directions
			if (joystick.spareInt1>=0 &&  joystick.spareInt1<=altura/3 && joystick.spareInt2>=0 && joystick.spareInt2<=largura/3) {
				// With a 300x300 ring each cell spans 100. The top row gives commandNames[18], the
				// bottom [19], the left column [20] and the right [21]. Bounds are inclusive and
				// checked in order, so x 100 counts as left.
				joystick.updateStickDirection(joystick.commandNames[18], joystick.commandNames[20]);
			}
			else if (joystick.spareInt1>=altura/3 && joystick.spareInt1<=altura/3*2 && joystick.spareInt2>=0 && joystick.spareInt2<=largura/3) {
				joystick.updateStickDirection(joystick.commandNames[18], "");
			}
			else if (joystick.spareInt1>=altura/3*2 && joystick.spareInt1<=altura && joystick.spareInt2>=0 && joystick.spareInt2<=largura/3) {
				joystick.updateStickDirection(joystick.commandNames[18], joystick.commandNames[21]);
			}
			
			else if (joystick.spareInt1>=0 &&  joystick.spareInt1<=altura/3 && joystick.spareInt2>=largura/3 && joystick.spareInt2<=largura/3*2) {
				joystick.updateStickDirection(joystick.commandNames[20], "");
			}
			else if (joystick.spareInt1>=altura/3*2 && joystick.spareInt1<=altura && joystick.spareInt2>=largura/3 && joystick.spareInt2<=largura/3*2) {
				joystick.updateStickDirection(joystick.commandNames[21], "");
			}
			
			else  if (joystick.spareInt1>=0 &&  joystick.spareInt1<=altura/3 && joystick.spareInt2>=largura/3*2 && joystick.spareInt2<=largura) {
				//baixo esq
				joystick.updateStickDirection(joystick.commandNames[19], joystick.commandNames[20]);
			}
			else if (joystick.spareInt1>=altura/3 && joystick.spareInt1<=altura/3*2 && joystick.spareInt2>=largura/3*2 && joystick.spareInt2<=largura) {
				joystick.updateStickDirection(joystick.commandNames[19], "");
			}
			else if (joystick.spareInt1>=altura/3*2 && joystick.spareInt1<=altura && joystick.spareInt2>=largura/3*2 && joystick.spareInt2<=largura) {
				//baixo dir
				joystick.updateStickDirection(joystick.commandNames[19], joystick.commandNames[21]);
			}
			// The middle cell matches no branch, leaving the previous direction as it was.
			break;
			
		case MotionEvent.ACTION_CANCEL:
			// Cancel is treated as a lift only while remote is set.
			if (joystick.remote == null)
				break;
		case MotionEvent.ACTION_UP:
			if (joystick.isHoneycombOrLater) {
				joystick.centerImage.setX(joystick.spareFloatL);
				joystick.centerImage.setY(joystick.spareFloatM);
			}
			
			// Each held direction is queued as a "b" release in its own slot, then emptied so it
			// is released once.
			if (!joystick.stickCommandA.equals("")) {
				joystick.remote.setPendingMsg5("b" +joystick.stickCommandA);
				joystick.stickCommandA="";
			}
			if (!joystick.stickCommandB.equals("")) {
				joystick.remote.setPendingMsg6("b" +joystick.stickCommandB);
				joystick.stickCommandB="";
			}
		}
		
		return true;
	}

}
