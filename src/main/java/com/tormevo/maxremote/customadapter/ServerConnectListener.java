/*
 * Row tap handler for the server management list: it makes the tapped server current by saving its
 * host and port as PrefEndereco and PrefPorta, then finishes the hosting activity. The stored
 * server list itself is left unchanged.
 */
package com.tormevo.maxremote.customadapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

class ServerConnectListener implements View.OnClickListener
{
	final ServerManageAdapter 	adapter;
	private final TextView 		addressView;
	private final TextView 		nameView;
	
	ServerConnectListener( ServerManageAdapter adapterServerManage, TextView addressView, TextView nameView )
	{
		this.adapter = adapterServerManage;
		this.addressView = addressView;
		this.nameView = nameView;
	}
	
	@Override
	public void onClick( View arg0 )
	{
		SharedPreferences preferences = 
			    		adapter.getContext().getSharedPreferences( "IDEndereco", Context.MODE_PRIVATE );
			    		
			    // Obtendo os dados dos servidores
				String servers = preferences.getString( "servidoresCadastrados", "");
			    
			    // Definindo um editor de preferencias
			    SharedPreferences.Editor editor = preferences.edit();
			    
			    // The address text is "host:port" as built by ServerManageAdapter; text without a
			    // colon leaves val with one element, and val[1] then throws.
			    String val[] = addressView.getText().toString().split(":");
			    
			    
			    // Incluindo
			    editor.putString("PrefEndereco",val[0]);	
			    
			    // Incluindo
			    editor.putString("PrefPorta",val[1]);	
			    
			    
			    // servers is read only for this log line.
			    Log.d("SALVA2",servers+nameView.getText()+",mx,"+val[0]+",mx,"+val[1]+",mx,0"+",rt,");	
			    // Aplicando a alteracao
			    editor.commit();
			    
			    // Finalizando a activity atual
			    ((Activity)(adapter.getContext())).finish();
	}

}
