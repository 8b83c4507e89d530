/*
 * Dialog button handler that just cancels the dialog it belongs to; the server list and saved
 * preferences are not touched.
 */
package com.tormevo.maxremote.customadapter;

import android.content.DialogInterface;

class CancelServerListDialogListener implements
		DialogInterface.OnClickListener {
	final MainServidores servidores;

	CancelServerListDialogListener(MainServidores servidores) {
		this.servidores = servidores;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
