/*
 * Drags imgCentro with the finger and picks a direction from touches on the imgArgola view of
 * JoystickCorrida2. The touch state lives in joystick2: spareA and spareB hold the latest in-range
 * point and spareD and spareC the one before, and when newApi is set imgCentro moves by their
 * difference. Each down or move tests nine zones and passes the matching shortNames entries to
 * updateDirectional; release restores imgCentro and queues "b" messages for secondKey and
 * tiltYKey.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class DirectionalPad2TouchListener implements View.OnTouchListener {

	final JoystickCorrida2 joystick2;
	private final Vibrator vibrator;
	private final long[] vibrationPattern;



	DirectionalPad2TouchListener(final JoystickCorrida2 joystickRacing, final Vibrator vibrator, final long[] vibrationPattern) {
		this.joystick2 = joystickRacing;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}



	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// The zone bands are thirds of these sizes, with x tested against h and y against w, using
		// integer division.
		int h = joystick2.imgArgola.getHeight();
		int w = joystick2.imgArgola.getWidth();


		switch (event.getAction()) {

		// Pressed Event
		case MotionEvent.ACTION_DOWN:
			this.vibrator.vibrate(this.vibrationPattern, -1);
			
			// Setting the previous point to the down position, before falling through into
			// ACTION_MOVE, makes the first delta zero so imgCentro does not jump.
			joystick2.spareD = (int) event.getX();
			joystick2.spareC = (int) event.getY();

			if(joystick2.newApi){
				joystick2.lastTiltX = joystick2.imgCentro.getX();
				joystick2.lastTiltY = joystick2.imgCentro.getY();
			}

		// Move Event
		case MotionEvent.ACTION_MOVE:

			// A coordinate outside the view keeps its last in-range value, so imgCentro and the
			// chosen zone stop at the edge.
			if(event.getX() >= 0 && event.getX() <= h){
				joystick2.spareA = (int) event.getX();
			}
			if(event.getY() >= 0 && event.getY() <= w){
				joystick2.spareB = (int) event.getY();
			}

			if(joystick2.newApi){
				joystick2.imgCentro.setX(joystick2.imgCentro.getX() + (joystick2.spareA - joystick2.spareD));
				joystick2.imgCentro.setY(joystick2.imgCentro.getY() + (joystick2.spareB - joystick2.spareC));
			}

			if(event.getX() >= 0 && event.getX() <= h){
				joystick2.spareD = (int) event.getX();
			}
			if(event.getY() >= 0 && event.getY() <= w){
				joystick2.spareC = (int) event.getY();
			}

			// Analyse 9 zones!
			if(joystick2.spareA >= 0 && joystick2.spareA <= h/3 && joystick2.spareB >= 0 && joystick2.spareB <= w/3) {
				// With h = w = 300 the bands are 0-100, 100-200 and 200-300; a point at (250, 50)
				// fails the first two tests and sends entries 18 and 21, and a value on a shared
				// edge such as 100 goes to the earlier branch.
				joystick2.updateDirectional(joystick2.shortNames[18], joystick2.shortNames[20]);
			} else if(joystick2.spareA >= h/3 && joystick2.spareA <= h/3*2 && joystick2.spareB >= 0 && joystick2.spareB <= w/3) {
				joystick2.updateDirectional(joystick2.shortNames[18], "");
			} else if(joystick2.spareA >= h/3*2 && joystick2.spareA <= h && joystick2.spareB >= 0 && joystick2.spareB <= w/3) {
				joystick2.updateDirectional(joystick2.shortNames[18], joystick2.shortNames[21]);
			} else if(joystick2.spareA >= 0 && joystick2.spareA <= h/3 && joystick2.spareB >= w/3 && joystick2.spareB <= w/3*2) {
				joystick2.updateDirectional(joystick2.shortNames[20], "");
			} else if(joystick2.spareA >= h/3*2 && joystick2.spareA <= h && joystick2.spareB >= w/3 && joystick2.spareB <= w/3*2) {
				joystick2.updateDirectional(joystick2.shortNames[21], "");
			} else if(joystick2.spareA >= 0 && joystick2.spareA <= h/3 && joystick2.spareB >= w/3*2 && joystick2.spareB <= w) {
				joystick2.updateDirectional(joystick2.shortNames[19], joystick2.shortNames[20]);
			} else if(joystick2.spareA >= h/3 && joystick2.spareA <= h/3*2 && joystick2.spareB >= w/3*2 && joystick2.spareB <= w) {
				joystick2.updateDirectional(joystick2.shortNames[19], "");
			} else if(joystick2.spareA >= h/3*2 && joystick2.spareA <= h && joystick2.spareB >= w/3*2 && joystick2.spareB <= w) {
				joystick2.updateDirectional(joystick2.shortNames[19], joystick2.shortNames[21]);
			}
			// The centre zone has no branch, so touching it leaves the direction as it was.
			break;


		case MotionEvent.ACTION_CANCEL:
			if (joystick2.comunica == null)
				break;
		// Released Event
		case MotionEvent.ACTION_UP:

			if(joystick2.newApi){
				joystick2.imgCentro.setX(joystick2.lastTiltX);
				joystick2.imgCentro.setY(joystick2.lastTiltY);
			}
			
			// Each held key gets one queued "b" message and is then cleared, so a repeated release
			// sends nothing more.
			if (!joystick2.secondKey.equals("")) {
				joystick2.comunica.setPendingMsg5("b" + joystick2.secondKey);
				joystick2.secondKey = "";
			}
			if (!joystick2.tiltYKey.equals("")) {
				joystick2.comunica.setPendingMsg6("b" + joystick2.tiltYKey);
				joystick2.tiltYKey = "";
			}
			break;


		default:
			break;
		}
		return true;
	}
}
