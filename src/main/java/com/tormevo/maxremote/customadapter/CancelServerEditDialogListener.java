/*
 * Dialog button handler whose only action is cancelling the dialog it is attached to, leaving the
 * server list and preferences untouched.
 */
package com.tormevo.maxremote.customadapter;

import android.content.DialogInterface;

class CancelServerEditDialogListener implements
		DialogInterface.OnClickListener {
	final MainServidores servidores;

	CancelServerEditDialogListener(MainServidores servidores) {
		this.servidores = servidores;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
