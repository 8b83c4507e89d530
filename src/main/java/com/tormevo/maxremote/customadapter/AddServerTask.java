/*
 * Reads the name, address and port typed into the add-server dialog, filling empty fields with
 * resource defaults, and inserts the server as a record at the top of the shared
 * ListarServidores.servers list. It then joins the whole list into one string and stores it in the
 * IDEndereco preferences, together with the new server as the current address and port. Last, it
 * refreshes the activity's adapter. It must run on the UI thread, since it changes views and the
 * adapter.
 */
package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.tormevo.maxremote.R;

class AddServerTask implements Runnable
{

	final AddServerOkListener parent;

	private final EditText nameField;
	private final EditText addressField;
	private final EditText portField;

	AddServerTask( AddServerOkListener parent, EditText nameField, EditText addressField, EditText portField )
	{
		this.parent = parent;
		this.nameField = nameField;
		this.addressField = addressField;
		this.portField = portField;
	}

	@Override
	public void run()
	{

		String nomeServidor = "";
		String ipServidor = "";
		String porta = "";

		// A field counts as empty only when its text is exactly ""; a field holding only spaces is
		// kept as typed.
		if(nameField.getText().toString().equals( "" ))
		{
			nomeServidor = parent.parent.activity.getString( R.string.servidor_sem_nome );
		}
		else
		{
			nomeServidor = nameField.getText().toString();
		}

		if(addressField.getText().toString().equals( "" ))
		{
			ipServidor = parent.parent.activity.getString( R.string.servidor_sem_endereco );
		}
		else
		{
			ipServidor = addressField.getText().toString();
		}

		if(portField.getText().toString().equals( "" ))
		{
			porta = parent.parent.activity.getString( R.string.servidor_sem_porta );
		}
		else
		{
			porta = portField.getText().toString();
		}

		// INCLUINDO SERVIDOR NA LISTA DE SERVIDORES
		ListarServidores.servers.add( 0, nomeServidor + ",mx," + ipServidor + ",mx," + porta + ",mx," + "0" );

		// Verificando se ha algum registro
		if(ListarServidores.servers.size() > 0)
		{
			// Definindo a string de servidores
			String servers = "";

			// Percorrendo a lista de servidores
			for(int i = 0; i < ListarServidores.servers.size(); i++)
			{

				// Adicionando o servidor atual na lista de Servidores
				servers += ListarServidores.servers.get( i ) + ",rt,";

			}

			// Ocultando a view de lista vazia
			ListarServidores.blankView.setVisibility( View.GONE );

			// Each record is followed by ",rt,", so records "a,mx,h,mx,1,mx,0" and
			// "b,mx,k,mx,2,mx,0" are stored as "a,mx,h,mx,1,mx,0,rt,b,mx,k,mx,2,mx,0,rt,".
			SharedPreferences preferences = parent.parent.activity.getSharedPreferences(
					"IDEndereco", Context.MODE_PRIVATE );

			// Definindo um EDITOR de preferencias
			SharedPreferences.Editor editor = preferences.edit();

			// Inserindo dados
			editor.putString( "servidoresCadastrados", servers );

			// The new server also becomes the current one; if the address or port was left empty,
			// the resource default is what gets stored here.
			editor.putString( "PrefEndereco", ipServidor );

			editor.putString( "PrefPorta", porta );

			// commit writes synchronously, so the saved list is persisted before the adapter is
			// refreshed.
			editor.commit();

			Log.d( "Remover", "Dados: " + servers );

		}
		else
		{
			ListarServidores.blankView.setVisibility( View.VISIBLE );

			ListarServidores.servers.clear();

			// Obtendo as configuracoes de preferencia
			SharedPreferences preferences = parent.parent.activity.getSharedPreferences(
					"IDEndereco", Context.MODE_PRIVATE );

			// Definindo um EDITOR de preferencias
			SharedPreferences.Editor editor
					= preferences.edit();

			editor.putString( "servidoresCadastrados", "" );

			editor.commit();

		}

		// Notificando alteracao
		parent.parent.activity.adapter.notifyDataSetChanged();
	}
}
