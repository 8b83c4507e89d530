/*
 * Handles OK in the manual add-server dialog by closing the dialog and running an
 * AddServerRunnable, given the three edit fields, on the owning activity's UI thread.
 */
package com.tormevo.maxremote.customadapter;

import android.content.DialogInterface;
import android.widget.EditText;

class AddServerClickListener implements DialogInterface.OnClickListener{

/**
 * Kept so onClick can reach the activity through the parent listener.
 */
final ServerOptionsClickListener parent;
private final EditText etnome, etendereco, etporta; 

	AddServerClickListener (ServerOptionsClickListener parent, EditText etNome, EditText etEndereco, EditText etPorta){
		this.parent = parent;
		etnome = etNome;
		etendereco = etEndereco ;
		etporta = etPorta;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
        parent.activity.runOnUiThread(new AddServerRunnable(this, etnome, etendereco, etporta));
	}
}
