/*
 * Cancel button handler for the add-server dialog: it closes the dialog and ignores any exception
 * thrown while cancelling it.
 */
package com.tormevo.maxremote.customadapter;

import android.content.DialogInterface;

class AddServerCancelListener implements DialogInterface.OnClickListener
{
	final ServerOptionsListener parent;

	AddServerCancelListener( ServerOptionsListener parent )
	{
		this.parent = parent;
	}

	@Override
	public void onClick( DialogInterface dialog, int id )
	{
		try
		{
			dialog.cancel();
		}
		catch(Exception e)
		{

		}
	}
}
