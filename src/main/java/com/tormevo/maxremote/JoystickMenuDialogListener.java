/*
 * Acts on the joystick options dialog. Index 0 finishes the menu and opens PersonalizarJoystick,
 * index 1 deletes the joystick whose id is in menu.lastSelectedId, and other indexes only dismiss.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;

import com.tormevo.maxremote.data.JoystickDao;

class JoystickMenuDialogListener implements DialogInterface.OnClickListener {
	final JoystickLongClickListener parent;
	private final JoystickDao db;
	
	JoystickMenuDialogListener(JoystickLongClickListener p, JoystickDao ap)
	{
		parent = p;
		db = ap;
	}
	public void onClick(DialogInterface dialog, int item) {
		dialog.dismiss();
		if (item == 0) {
			
			parent.menu.finish();
			
			Intent i = new Intent(parent.menu.getApplicationContext(), PersonalizarJoystick.class);

			parent.menu.startActivity(i);
		} else if (item == 1) {
			db.open();
			
			// The DAO arrives closed and is opened just above. The id is narrowed to int, and the
			// list reloads before the adapter is notified.
			db.delete((int) parent.menu.lastSelectedId);
			
			db.close();
			parent.menu.loadJoysticks();
			parent.menu.adapter.notifyDataSetChanged();
		}
	}
}
