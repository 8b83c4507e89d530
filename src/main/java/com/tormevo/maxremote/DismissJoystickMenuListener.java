/*
 * Cancel button of the joystick options dialog: it dismisses the dialog, which fires no cancel
 * listener, and changes nothing else.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class DismissJoystickMenuListener implements DialogInterface.OnClickListener {
	final JoystickLongClickListener parent;
	
	DismissJoystickMenuListener(JoystickLongClickListener P)
	{
		parent = P;
	}
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
