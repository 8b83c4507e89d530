/*
 * Button handler that closes its dialog with cancel, so any cancel listener on that dialog also
 * runs.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class CancelAppsDialogListener implements DialogInterface.OnClickListener {
	final MenuAplicativos menu;
	
	CancelAppsDialogListener (MenuAplicativos m)
	{
		menu = m;
	}
	
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
