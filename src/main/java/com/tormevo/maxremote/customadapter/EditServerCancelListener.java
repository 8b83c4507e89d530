/*
 * Negative-button handler of the edit dialog built by ServerMenuClickListener; it cancels the
 * dialog, ignoring any exception, so no edit is applied.
 */
package com.tormevo.maxremote.customadapter;

import android.content.DialogInterface;

class EditServerCancelListener implements DialogInterface.OnClickListener {
	final ServerMenuClickListener parent;

	EditServerCancelListener(
			ServerMenuClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			dialog.cancel();
		} catch (Exception e) {
		}
	}
}
