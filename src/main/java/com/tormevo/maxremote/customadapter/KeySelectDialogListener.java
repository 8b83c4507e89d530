/*
 * Row click handler for the key-mapping list: it opens a dialog listing every name from the
 * todas_teclas array, titled with the row's name and using the item's index as icon, and wires the
 * pick to KeyItemClickListener.
 */
package com.tormevo.maxremote.customadapter;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tormevo.maxremote.R;
import com.tormevo.maxremote.model.RemoteSummary;

class KeySelectDialogListener implements View.OnClickListener
{

	final KeyMapAdapter adapter;
	private final String title;
	private final RemoteSummary item;
	private final TextView view;

	KeySelectDialogListener( KeyMapAdapter adapter, String title, RemoteSummary item, TextView view )
	{

		this.adapter = adapter;
		this.title = title;
		this.item = item;
		this.view = view;

	}

	@SuppressWarnings ("unused")
	@Override
	public void onClick( View arg0 )
	{
		LayoutInflater li = LayoutInflater.from( adapter.getContext() );
		adapter.resources = adapter.getContext().getResources();
		// Reloaded on each click and stored in the adapter, because KeyItemClickListener reads the
		// picked name from adapter.keyNames by position.
		adapter.keyNames = adapter.resources.getStringArray( R.array.todas_teclas );

		// Define o construtor de dialogo
		AlertDialog.Builder builder = new AlertDialog.Builder( adapter.getContext() );
		
		builder.setTitle(title);
		// setIcon takes a resource id, so getIndex must hold a drawable id.
		builder.setIcon(item.getIndex());
		
		builder.setItems(adapter.keyNames, new KeyItemClickListener(this,view,title,item)).setPositiveButton( adapter.getContext().getResources().getString( R.string.Cancel ), new DismissClickListener(this) );
		
		// Cria e exibe o dialogo
		builder.create().show();

	}

}
