/*
 * Row tap handler for the server selection list: it adds the tapped server to the stored list
 * unless it is already present, then makes it the current server. Last, it finishes the activity,
 * whose context must be an Activity for the cast.
 */
package com.tormevo.maxremote.customadapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

class ServerSelectListener implements View.OnClickListener
{
	final ServerSelectAdapter adapter;
	private final TextView addressView;
	private final TextView nameView;

	ServerSelectListener( ServerSelectAdapter adapter, TextView addressView, TextView nameView )
	{
		this.adapter = adapter;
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
			    
			    String val[] = addressView.getText().toString().split(":");
			    
			    
			    // Incluindo, unless it is already stored
			    String entry = nameView.getText()+",mx,"+val[0]+",mx,"+val[1]+",mx,0,rt,";
			    // Prefixing ",rt," to both sides matches whole records only: with servers
			    // "Pc,mx,h,mx,9000,mx,0,rt,", the same entry is found and not written again, while
			    // an entry starting "c,mx,h" is not mistaken for a match inside "Pc,...". New
			    // entries go in front.
			    if (!(",rt,"+servers).contains(",rt,"+entry))
			    	editor.putString("servidoresCadastrados",entry+servers);	
			    
			    Log.d("SALVA",",mx,"+val[0]+",mx,"+val[1]+",mx,0,rt,"+servers+nameView.getText());
			    
			    // Incluindo
			    editor.putString("PrefEndereco",val[0]);	
			    
			    // Incluindo
			    editor.putString("PrefPorta",val[1]);	
			    
			    // Aplicando a alteracao
			    editor.commit();
				
			    // Finalizando a activity atual
			    ((Activity)(adapter.getContext())).finish();
	}

}
