/*
 * Handles the choice in the add-server dialog of MainServidores. Item 0 opens
 * MainProcurarServidores to search, and item 1 opens a second dialog with name, address and port
 * fields. That dialog's OK goes to AddServerClickListener, which reaches the activity through this
 * listener, and Cancel goes to CancelAddServerDialogListener.
 */
package com.tormevo.maxremote.customadapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.tormevo.maxremote.R;

class ServerOptionsClickListener implements DialogInterface.OnClickListener{
	final MainServidores activity;
	ServerOptionsClickListener(MainServidores activity){
			this.activity = activity;
	}
	 @Override public void onClick(DialogInterface dialog, int item) {
	        // The choice dialog is dismissed before either action; any other item value does
	        // nothing more.
	        dialog.dismiss();
	        if (item == 0)//Procurar Servidores
	        {
	        	Intent i = new Intent(activity.getApplicationContext(), MainProcurarServidores.class);
	        	activity.startActivity(i);
	        }
	        else if (item == 1)//Adicionar manualmente
	        {
	        	AlertDialog.Builder mBuilder =	new AlertDialog.Builder(activity);
	        	mBuilder.setTitle(R.string.adicionar_servidor);
	            LayoutInflater factory = LayoutInflater.from(activity);
	            // The layout is inflated with no parent and becomes the dialog's content through
	            // setView.
	            final View tcpLayout = factory.inflate(R.layout.editar_servidor, null);
	            final EditText etNome = (EditText) tcpLayout.findViewById(R.id.etNomeRede);
	            final EditText etEndereco = (EditText) tcpLayout.findViewById(R.id.etEnderecoRede);
	            final EditText etPorta = (EditText) tcpLayout.findViewById(R.id.etPortaRede);
	            etPorta.setHint(R.string.porta_exibicao);
	            mBuilder.setView(tcpLayout); 
	            mBuilder.setPositiveButton(R.string.ok, new AddServerClickListener(this, etNome, etEndereco, etPorta));
	            mBuilder.setNegativeButton(R.string.Cancel, new CancelAddServerDialogListener(this));
	            // Any exception from show is swallowed, leaving no dialog.
	            try{
	            mBuilder.show();}catch(Exception e){}
	        }
	    }
}
