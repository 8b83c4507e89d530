/*
 * Cancel button of the remote options dialog: it dismisses the dialog without firing a cancel
 * listener and changes nothing else.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class DismissAppMenuListener implements DialogInterface.OnClickListener {
	final AppLongClickListener parent;
	
	DismissAppMenuListener(AppLongClickListener P)
	{
		parent = P;
	}
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
}
