/*
 * Handles a pick in the PC menu dialog. It closes the dialog, queues "d" plus optionMenu[which] in
 * slot 2 of the activity's connection, and logs the matching contextMenu entry, so both arrays
 * must follow the list's order.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.util.Log;

class SelectionDialogListener implements DialogInterface.OnClickListener {
     final ListPcButtonListener menuListener;

    SelectionDialogListener(ListPcButtonListener listener) {
    	menuListener = listener;
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		menuListener.activity.c.setPendingMsg2("d"+menuListener.activity.optionMenu[which]);
		Log.i("OBJ Lidta", " " + dialog + " " + menuListener.activity.contextMenu[which] + " ");
    }
	
}
