package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

/**
 * Deletes the ticked servers. Each removal shifts later entries left, so index i is reduced by the
 * number already removed. For example, ticks {true,false,true} on [A,B,C] remove index 0, then
 * index 1, which is now C.
 */
class DeleteServersListener implements DialogInterface.OnClickListener
{
	final ListarServidores activity;

	private final boolean[] checked;

	DeleteServersListener( ListarServidores activity, boolean[] checked )
	{
		this.activity = activity;
		this.checked = checked;
	}

	// FUNCAO PARA SELECIONAR A ACAO EXECUTADA QUANDO O BOTAO EXCLUIR EH
	// CLICADO
	@Override
	public void onClick( DialogInterface arg0, int arg1 )
	{

		// Fechando a caixa de dialogo
		arg0.dismiss();

		// Removendo servidor
		int remove = 0;

		// Percorrendo os checkboxes marcados e seus indices
		for(int i = 0; i < checked.length; i++)
		{

			// Verificando se o checkbox do item atual esta marcado
			if(checked[i] == true)
			{

				// Removendo o servidor
				ListarServidores.servers.remove( i - remove );

				// Incrementando o valor de posicao
				remove += 1;

			}

		}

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

			// Obtendo as configuracoes de preferencia
			SharedPreferences preferences = activity.getSharedPreferences(
					"IDEndereco", Context.MODE_PRIVATE );

			// Definindo um EDITOR de preferencias
			SharedPreferences.Editor editor = preferences.edit();

			// Inserindo dados
			editor.putString( "servidoresCadastrados", servers );

			// PrefEndereco and PrefPorta are left as they were, even when the current server was
			// deleted.
			editor.commit();

		}
		else
		{
			// With no servers left, the empty view is shown and the stored list becomes "".
			ListarServidores.blankView.setVisibility( View.VISIBLE );

			ListarServidores.servers.clear();

			// Obtendo as configuracoes de preferencia
			SharedPreferences preferences = activity.getSharedPreferences(
					"IDEndereco", Context.MODE_PRIVATE );

			// Definindo um EDITOR de preferencias
			SharedPreferences.Editor editor
					= preferences.edit();

			editor.putString( "servidoresCadastrados", "" );

			editor.commit();

		}

		// Notificando alteracao
		activity.adapter.notifyDataSetChanged();

	}
}
