/*
 * Dialog button handler that only cancels the dialog; unlike dismissing, this also fires any
 * cancel listener set on it.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class CancelAppMenuListener implements DialogInterface.OnClickListener {
	final MenuAplicativos menu;
	
	CancelAppMenuListener(MenuAplicativos M)
	{
		menu = M;
	}
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
