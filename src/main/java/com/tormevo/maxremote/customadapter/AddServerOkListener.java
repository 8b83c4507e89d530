/*
 * OK button handler for the add-server dialog: it closes the dialog, then hands the three text
 * fields to AddServerTask, which reads them and saves the new server.
 */
package com.tormevo.maxremote.customadapter;

import android.content.DialogInterface;
import android.widget.EditText;

class AddServerOkListener implements DialogInterface.OnClickListener
{
	final ServerOptionsListener parent;

	private final EditText nameField;
	private final EditText addressField;
	private final EditText portField;

	AddServerOkListener( ServerOptionsListener parent, EditText nameField, EditText addressField, EditText portField )
	{
		this.parent = parent;
		this.nameField = nameField;
		this.addressField = addressField;
		this.portField = portField;
	}

	// FUNCAO PARA SELECIONAR A ACAO EXECUTADA QUANDO O BOTAO 'OK' EH CLICADO
	@Override
	public void onClick( DialogInterface dialog, int id )
	{
		dialog.cancel();
		// Dialog clicks arrive on the UI thread, so runOnUiThread runs the task at once, before
		// this method returns.
		parent.activity.runOnUiThread( new AddServerTask(this,nameField,addressField,portField) );
	}
}
