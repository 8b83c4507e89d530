package com.tormevo.maxremote.customadapter;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.tormevo.maxremote.R;

/**
 * Opens the options menu for one server on a long press.
 */
class ServerLongClickListener implements View.OnLongClickListener
{
	final ServerManageAdapter 	adapter;
	private final TextView 		addressView;
	private final TextView 		nameView;
	private final int			position;
	
	ServerLongClickListener( ServerManageAdapter adapterServerManage, TextView addressView, TextView nameView, int position )
	{
		this.adapter = adapterServerManage;
		this.addressView = addressView;
		this.nameView = nameView;
		this.position = position;
	}
	
	@Override
	public boolean onLongClick( View arg0 )
	{
		// Obtendo recursos da aplicacao
    	adapter.resources = adapter.getContext().getResources();
		
		// Obtendo o vetor de menu de itens
		adapter.menuItems = adapter.resources.getStringArray( R.array.menu_listar_servidor );
		
		AlertDialog.Builder builder =
				new AlertDialog.Builder(adapter.getContext());
		
		// menuItems is reloaded on every press and kept in the adapter's field.
		builder.setItems(adapter.menuItems, new ServerManageOptionsListener(this,addressView,nameView,position));
		
		builder.create().show();
			 
		// Returning true consumes the long press, so the row's click listener does not also run
		// on release.
		return true;
	}

}
