/*
 * Dialog button handler that only dismisses its dialog, whatever button index arrives in which.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;

class PcAppMenuDismissListener implements DialogInterface.OnClickListener {

	final ListPcButtonListener menuListener;
	PcAppMenuDismissListener(ListPcButtonListener listener) {
		menuListener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}   		
}
