/*
 * Button handler for the key-choice dialog built by KeySelectDialogListener; it only dismisses the
 * dialog and leaves the key mapping unchanged.
 */
package com.tormevo.maxremote.customadapter;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener
{
	final KeySelectDialogListener parent;

	DismissClickListener( KeySelectDialogListener parent )
	{
		this.parent = parent;
	}

	@Override
	public void onClick( DialogInterface dialog, int id )
	{

		// Fechando a caixa de dialogo
		dialog.dismiss();
	}
}
