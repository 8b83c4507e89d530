/*
 * Acts on the option picked in the long-press dialog. Index 0 finishes the menu and opens
 * PersonalizarRemote, index 1 deletes the remote whose id is in menu.lastSelectedId, and any other
 * index only dismisses.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;

import com.tormevo.maxremote.data.RemoteDao;

class AppMenuDialogListener implements DialogInterface.OnClickListener {
	final AppLongClickListener parent;
	private final RemoteDao db;
	
	AppMenuDialogListener(AppLongClickListener p, RemoteDao ap)
	{
		parent = p;
		db = ap;
	}
	public void onClick(DialogInterface dialog, int item) {
		dialog.dismiss();
		if (item == 0) {
			
			parent.menu.finish();
			
			
			Intent i = new Intent(parent.menu.getApplicationContext(), PersonalizarRemote.class);
			parent.menu.startActivity(i);
		} else if (item == 1) {
			db.open();
			
			// The DAO arrives closed, so it is opened just before the delete. The id is narrowed
			// to int, and the list is reloaded before the adapter is notified.
			db.deleteRemote((int) parent.menu.lastSelectedId);
			
			db.close();
			parent.menu.loadApplications();
			parent.menu.adapter.notifyDataSetChanged();
		}
	}
}
