/*
 * Handles a pick in the key-choice list: it shows the chosen key label in the row, then stores the
 * row's title, the label and the label's key code in the database.
 */
package com.tormevo.maxremote.customadapter;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

import com.tormevo.maxremote.data.KeyDao;
import com.tormevo.maxremote.model.RemoteSummary;

class KeyItemClickListener implements DialogInterface.OnClickListener
{
	final KeySelectDialogListener parent;

	private final TextView textView;
	private final String title;
	private final RemoteSummary item;

	KeyItemClickListener( KeySelectDialogListener parent, TextView view, String title, RemoteSummary item )
	{
		this.parent = parent;
		this.textView = view;
		this.title = title;
		this.item = item;
	}

	@Override
	public void onClick( DialogInterface dialog, int position )
	{
		// Fechando a caixa de dialogo
		dialog.dismiss();

		textView.setText( parent.adapter.keyNames[position] );

		// A fresh KeyDao is opened for each pick and closed after the update, so the adapter's
		// keyDatabase field is closed between picks.
		parent.adapter.keyDatabase = new KeyDao( parent.adapter.getContext() );
		parent.adapter.keyDatabase.open();

		String currentValue = (String)parent.adapter.keyNames[position];

		Log.i( "OBJ CONFIGURACAO", " " + title + " " + String.valueOf( parent.adapter.keyNames[position] ) + " "
				+ parent.adapter.getKeyCode( currentValue ) );

		item.setName( title );
		item.setPath( currentValue );
		// The note holds the code from getKeyCode; for example, picking "Enter" stores "10", and
		// an unmapped label stores "".
		item.setNote( parent.adapter.getKeyCode( currentValue ) );

		parent.adapter.keyDatabase.update( item );

		parent.adapter.keyDatabase.close();

	}
}
