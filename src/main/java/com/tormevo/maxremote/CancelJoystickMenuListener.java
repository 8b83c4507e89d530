/*
 * Cancels the dialog it belongs to when its button is pressed; a cancel listener on that dialog,
 * if any, runs too.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class CancelJoystickMenuListener implements DialogInterface.OnClickListener {
	final MenuJoysticks menu;
	
	CancelJoystickMenuListener (MenuJoysticks m)
	{
		menu = m;
	}
	
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
