/*
 * Joystick-menu dialog button handler that only cancels the dialog, firing any cancel listener
 * attached to it.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class CancelJoystickDialogListener implements DialogInterface.OnClickListener {
	final MenuJoysticks menu;
	
	CancelJoystickDialogListener (MenuJoysticks m)
	{
		menu = m;
	}
	
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
