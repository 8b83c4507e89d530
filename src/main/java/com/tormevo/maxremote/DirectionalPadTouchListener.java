/*
 * Maps touches on the JoystickCorrida imgDirectional view to directions. A down or move splits the
 * view into a 3 by 3 grid, passes the zone's shortNames entries 0 to 3 (labelled up, down, left
 * and right by the branch comments) to updateDirectional and shows the matching arrow image;
 * release restores the plain image and queues "b" messages for currentKey and secondKey.
 */
package com.tormevo.maxremote;

import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

class DirectionalPadTouchListener implements View.OnTouchListener {

	final JoystickCorrida joystick;
	private final Vibrator vibrator;
	private final long[] vibrationPattern;



	DirectionalPadTouchListener(final JoystickCorrida joystickRacing, final Vibrator vibrator, final long[] vibrationPattern) {
		this.joystick = joystickRacing;
		this.vibrator = vibrator;
		this.vibrationPattern = vibrationPattern;
	}



	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// The grid bands are thirds of these sizes, with x tested against h and y against w, using
		// integer division.
		int h = joystick.imgDirectional.getHeight();
		int w = joystick.imgDirectional.getWidth();

		int[] location = new int[2];
		joystick.imgDirectional.getLocationOnScreen(location);
		
		float x = event.getX();
		float y = event.getY();  

		switch (event.getAction()) {

		// Pressed Event
		case MotionEvent.ACTION_DOWN:
			// There is no break here, so the press also runs the move code and the first touch
			// already picks a direction.
			this.vibrator.vibrate(this.vibrationPattern, -1);
			
		
		// Move Event
		case MotionEvent.ACTION_MOVE:

			// Analise dos 9 Postos!
			if(x >= 0 && x <= h/3 && y >= 0 && y <= w/3) {
				// JOYSTICK UP + LEFT
				joystick.updateDirectional(joystick.shortNames[0], joystick.shortNames[2]);
				// img
				joystick.imgDirectional.setImageResource(R.drawable.direcional_lu);
			
			} else if(x >= h/3 && x <= h/3*2 && y >= 0 && y <= w/3) {
				// JOYSTICK VAI PARA CIMA
				joystick.updateDirectional(joystick.shortNames[0], "");
				// img
				joystick.imgDirectional.setImageResource(R.drawable.direcional_up);	
								
			} else if(x >= h/3*2 && x <= h && y >= 0 && y <= w/3) {
				// JOYSTICK UP + RIGHT
				joystick.updateDirectional(joystick.shortNames[0], joystick.shortNames[3]);
				// img
				joystick.imgDirectional.setImageResource(R.drawable.direcional_ru);
				
			} else if(x >= 0 && x <= h/3 && y >= w/3 && y <= w/3*2) {
				// JOYSTICK VAI PARA ESQUERDA
				joystick.updateDirectional(joystick.shortNames[2], "");
				// img
				joystick.imgDirectional.setImageResource(R.drawable.direcional_lf);
				
			} else if(x >= h/3*2 && x <= h && y >= w/3 && y <= w/3*2) {
				// JOYSTICK VAI PARA DIREITA
				joystick.updateDirectional(joystick.shortNames[3], "");
				// img
				joystick.imgDirectional.setImageResource(R.drawable.direcional_rt);
				
			} else if(x >= 0 && x <= h/3 && y >= w/3*2 && y <= w) {
				// JOYSTICK DOWN + LEFT
				joystick.updateDirectional(joystick.shortNames[1], joystick.shortNames[2]);
				// img
				joystick.imgDirectional.setImageResource(R.drawable.direcional_dlpng);
				
			} else if(x >= h/3 && x <= h/3*2 && y >= w/3*2 && y <= w) {
				// JOYSTICK DOWN
				joystick.updateDirectional(joystick.shortNames[1], "");
				// img
				joystick.imgDirectional.setImageResource(R.drawable.direcional_down);	
				
			} else if(x >= h/3*2 && x <= h && y >= w/3*2 && y <= w) {
				// JOYSTICK DOWN + RIGHT
				joystick.updateDirectional(joystick.shortNames[1], joystick.shortNames[3]);
				// img
				joystick.imgDirectional.setImageResource(R.drawable.direcional_dr);
				
			}
			// With h = w = 90 the bands are 0-30, 30-60 and 60-90; a touch at (75, 10) is up plus
			// right, sending entries 0 and 3 and showing direcional_ru. An edge shared by two
			// bands goes to the earlier branch, and the centre or any point outside the view
			// matches nothing, leaving the direction and image unchanged.
			break;
			

		// A cancel falls through to the release code unless comunica is null.
		case MotionEvent.ACTION_CANCEL:
			if (joystick.comunica == null)
				break;
		// Released Event
		case MotionEvent.ACTION_UP:
			joystick.imgDirectional.setImageResource(R.drawable.direcional);
			// Each held key gets one queued "b" message and is then cleared, so a repeated release
			// sends nothing more.
			if (!joystick.currentKey.equals("")) {
				joystick.comunica.setPendingMsg5("b" + joystick.currentKey);
				joystick.currentKey = "";
			}
			if (!joystick.secondKey.equals("")) {
				joystick.comunica.setPendingMsg6("b" + joystick.secondKey);
				joystick.secondKey = "";
			}
			break;


		default:
			break;
		}
		return true;
	}
}
