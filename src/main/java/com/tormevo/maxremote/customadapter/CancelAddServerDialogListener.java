/*
 * Dialog button handler that only cancels its own dialog, ignoring any exception the cancel
 * throws, so no server data changes.
 */
package com.tormevo.maxremote.customadapter;

import android.content.DialogInterface;

class CancelAddServerDialogListener implements DialogInterface.OnClickListener {
	final ServerOptionsClickListener owner;

	CancelAddServerDialogListener(
			ServerOptionsClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			dialog.cancel();
		} catch (Exception e) {
		}
	}
}
