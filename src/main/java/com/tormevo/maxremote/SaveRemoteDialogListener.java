/*
 * Creates a custom remote from the name and description typed into a dialog. A non-empty name
 * resets menu.currentEntry to a blank layout and inserts it through RemoteDao if no remote with
 * that name exists yet. The id is then stored in menu.lastSelectedId, the menu finishes and
 * PersonalizarRemote opens.
 */
package com.tormevo.maxremote;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.tormevo.maxremote.data.RemoteDao;

class SaveRemoteDialogListener implements DialogInterface.OnClickListener {
	final MenuAplicativos menu;
	/**
	 * Both fields are read only when the button is pressed, so they hold whatever text was typed
	 * by then.
	 */
	private final EditText nameInput;
	private final EditText valueInput;
	
	SaveRemoteDialogListener(MenuAplicativos M, EditText nv, EditText vv)
	{
		menu = M;
		nameInput = nv;
		valueInput = vv;
	}
	
	public void onClick(DialogInterface dialog, int whichButton) {
		String name = nameInput.getText().toString();
		String description = valueInput.getText().toString();
		// Only the exact empty string is rejected; a name made of spaces passes. On rejection a
		// toast shows and nothing is stored or opened.
		if (name.equals(""))
		{
			Toast.makeText(
					menu.getApplicationContext(),
					menu.getResources().getString(R.string.msg_vazio),
					Toast.LENGTH_SHORT).show();
		}
		else
		{
			// listEnabled is cleared before the entry is filled and stays false even if the save
			// below fails.
			menu.listEnabled = false;
			// currentEntry is reused, so every slot is reset: icons and buttons 1 to 15 to "-2",
			// 16 to 20 to "-1" (hidden). Nothing carries over from an earlier entry.
			menu.currentEntry.setName(name);
			menu.currentEntry.setIcon1("-2");
			menu.currentEntry.setButton1("-2");
			menu.currentEntry.setIcon2("-2");
			menu.currentEntry.setButton2("-2");
			menu.currentEntry.setIcon3("-2");
			menu.currentEntry.setButton3("-2");
			menu.currentEntry.setIcon16("-1");
			menu.currentEntry.setButton16("-1");
			menu.currentEntry.setIcon4("-2");
			menu.currentEntry.setButton4("-2");
			menu.currentEntry.setIcon5("-2");
			menu.currentEntry.setButton5("-2");
			menu.currentEntry.setIcon6("-2");
			menu.currentEntry.setButton6("-2");
			menu.currentEntry.setIcon17("-1");
			menu.currentEntry.setButton17("-1");
			menu.currentEntry.setIcon7("-2");
			menu.currentEntry.setButton7("-2");
			menu.currentEntry.setIcon8("-2");
			menu.currentEntry.setButton8("-2");
			menu.currentEntry.setIcon9("-2");
			menu.currentEntry.setButton9("-2");
			menu.currentEntry.setIcon18("-1");
			menu.currentEntry.setButton18("-1");
			menu.currentEntry.setIcon10("-2");
			menu.currentEntry.setButton10("-2");
			menu.currentEntry.setIcon11("-2");
			menu.currentEntry.setButton11("-2");
			menu.currentEntry.setIcon12("-2");
			menu.currentEntry.setButton12("-2");
			menu.currentEntry.setIcon19("-1");
			menu.currentEntry.setButton19("-1");
			menu.currentEntry.setIcon13("-2");
			menu.currentEntry.setButton13("-2");
			menu.currentEntry.setIcon14("-2");
			menu.currentEntry.setButton14("-2");
			menu.currentEntry.setIcon15("-2");
			menu.currentEntry.setButton15("-2");
			menu.currentEntry.setIcon20("-1");
			menu.currentEntry.setButton20("-1");
			menu.currentEntry.setDescription(description);
			
				RemoteDao a = new RemoteDao(menu);
				a.open();
				
				try
				{
					// The name is passed as both lookup arguments, and -1 means no match. If "TV"
					// already exists with id 7, nothing is inserted and lastSelectedId becomes 7,
					// so the blank layout set above is not stored.
					long s = a.findRemoteId(name, name);
					// Only insert the remote if it does not exist yet
					if (s == -1)
					{
						a.insertRemote(menu.currentEntry);
					}
					// Looked up again after the insert so that a newly inserted row's id is known.
					menu.lastSelectedId = a.findRemoteId(name, name);
					
					menu.finish();

					Intent i = new Intent(menu.getApplicationContext(), PersonalizarRemote.class);
					menu.startActivity(i);
				}
				catch (Exception ex)
				{
					// On any failure the exception text is shown and the menu stays open; the DAO
					// is still closed below.
					Toast.makeText(
							menu.getApplicationContext(),
							ex.toString(),
							Toast.LENGTH_SHORT).show();
					
				}
				a.close();
		}
	}
}
