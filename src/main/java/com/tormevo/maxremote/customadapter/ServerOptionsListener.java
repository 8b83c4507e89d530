package com.tormevo.maxremote.customadapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.tormevo.maxremote.R;

/**
 * Handles the server options menu. arg1 follows the item order of the menu: 0 opens
 * ProcurarServidores, 1 asks for a new server, and any other index only closes the menu.
 */
class ServerOptionsListener implements DialogInterface.OnClickListener
{
	final ListarServidores activity;

	ServerOptionsListener( ListarServidores activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick( DialogInterface arg0, int arg1 )
	{
		
		// Fechando a caixa de dialogo
		arg0.dismiss();
		
		// VERIFICANDO A OPCAO DO ITEM SELECIONADO OPCAO 0 (PROCURAR SERVIDORES)
		if(arg1==0)
		{
			// MONTANDO A INTENCAO DE PROCURA
		    	Intent intent = new Intent(activity.getApplicationContext(), ProcurarServidores.class);
			
				// INICIANDO A INTENCAO
		    	activity.startActivity(intent);
		    
		}
		
		// VERIFICANDO A OPCAO DO ITEM SELECIONADO OPCAO 1 (ADICIONAR SERVIDOR)
		else if(arg1 ==1)
		{
			
			    AlertDialog.Builder alert = new AlertDialog.Builder(activity);
			
			    alert.setTitle(R.string.adicionar_servidor);
			    
				LayoutInflater factory = LayoutInflater.from(activity);
		        // Inflated with no parent, because setView gives the dialog the container.
		        final View dialogView = factory.inflate(R.layout.editar_servidor, null);
		        
		        // Obtendo os campos de edicao
		        final EditText etNomeRede  = (EditText) dialogView.findViewById(R.id.etNomeRede);
		        final EditText etEnderecoRede  = (EditText) dialogView.findViewById(R.id.etEnderecoRede);
		        final EditText etPortaRede  = (EditText) dialogView.findViewById(R.id.etPortaRede);
		        etPortaRede.setHint(R.string.porta_exibicao);
		        
				alert.setView(dialogView);
			    // The three fields are read only when OK is pressed, not when the dialog is built.
			    alert.setPositiveButton(R.string.ok, new AddServerOkListener(this,etNomeRede,etEnderecoRede,etPortaRede));

			    	alert.setNegativeButton(R.string.Cancel, new AddServerCancelListener(this));
			    
			    // Exibindo o dialogo, ignorando falhas
			    	try
			    	{
			    		// If showing fails, the error is dropped and no server can be added.
			    		alert.show();
			    	}
			    	catch(Exception e)
			    	{
			    	
			    	}
		}
	}
}
