/*
 * Dialog button handler for RemotePersonalizado that only dismisses the dialog, for any button
 * index.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class RemoteDismissListener implements DialogInterface.OnClickListener {

	final RemotePersonalizado remote;
	RemoteDismissListener(RemotePersonalizado personalizado) {
		remote = personalizado;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
