package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;
import android.view.View;

/**
 * OK button of the multi-select dialog. It drops every ticked server, then rewrites the stored
 * list.
 */
class RemoveCheckedServersListener implements
		DialogInterface.OnClickListener {
	final MainServidores servidores;
	private final boolean[] checkedItems;

	RemoveCheckedServersListener(MainServidores servidores,
			boolean[] checkedItems) {
		this.servidores = servidores;
		this.checkedItems = checkedItems;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// acumul counts removals so far, because each removal shifts later items left by one. For
		// example, ticks at 1 and 3 remove index 1, then index 3-1=2.
		int acumul = 0;

		// REMOVE OS ITENS MARCADOS, MANTENDO OS NÃO MARCADOS
		for (int i = 0; i < checkedItems.length; i++) {
			// The checkedItems array must match the server list in order and be no longer than it.
			if (checkedItems[i]) {
				MainServidores.servers.remove(i - acumul);
				acumul++;
			}
		}

		// VERIFICA SE APÓS A REMOÇÃO AINDA HÁ ALGUM SERVIDOR DISPONÍVEL E
		// ATUALIZA O ARQUIVO DE PERSISTÊNCIA
		String listaServidores = "";

		// SE HOUVER PELO MENOS UM SERVIDOR NA LISTA
		if (MainServidores.servers.size() > 0) {

			// CONSTROI A STRING COM OS SERVIDORES SEPARADOS POR ",rt,"
			for (int i = 0; i < MainServidores.servers.size(); i++) {
				// Each record is followed by ",rt,", the same form the other writers use.
				listaServidores += MainServidores.servers.get(i) + ",rt,";
			}
			// ESCONDE O TEXTO QUE INFORMA AO USUARIO QUE NENHUM SERVIDOR ESTÁ
			// DISPONÍVEL
			MainServidores.blankView.setVisibility(View.GONE);

			// MANIPULA A VARIAVEL DE PERSISTÊNCIA E ATUALIZA O ARQUIVO "IDEndereco"
			SharedPreferences sp2 = servidores.getSharedPreferences(
					"IDEndereco", Context.MODE_PRIVATE);
			Editor save2 = sp2.edit();
			save2.putString("servidoresCadastrados", listaServidores);
			save2.commit();
			Log.d("Remover", "Dados: " + listaServidores);
		}

		// SE TODOS OS SERVIDORES FORAM REMOVIDOS
		else {
			// EXIBE O TEXTO "NENHUM SERVIDOR ESTA DISPONÍVEL..."
			MainServidores.blankView.setVisibility(View.VISIBLE);
			MainServidores.servers.clear();

			// MANIPULA A VARIAVEL DE PERSISTÊNCIA E ATUALIZA O ARQUIVO "IDEndereco"
			SharedPreferences sp2 = servidores.getSharedPreferences(
					"IDEndereco", Context.MODE_PRIVATE);
			Editor save2 = sp2.edit();
			// An empty string is the stored form of "no servers".
			save2.putString("servidoresCadastrados", "");

			save2.commit();
		}

		// INFORMA AO ADAPTADOR QUE HOUVERAM MUDANÇAS NOS DADOS DA
		// LISTA, LOGO A LISTVIEW DEVERÁ SER ATUALIZADA NA TELA
		servidores.adapter.notifyDataSetChanged();
	}
}
