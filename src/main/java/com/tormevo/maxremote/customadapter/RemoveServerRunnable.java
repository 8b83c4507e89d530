package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;
import android.view.View;

import com.tormevo.maxremote.MainActivity;

/**
 * Removes one record by row position and rewrites the stored list. An empty list is stored as ""
 * and statusText is shown.
 */
class RemoveServerRunnable implements Runnable {
	final ServerMenuClickListener parent;
	private final int posicao;

	RemoveServerRunnable(ServerMenuClickListener parent,
			final int posicao) {
		this.parent = parent;
		this.posicao = posicao;
	}

	@Override
	public void run() {
		String servidoresCadastrados = "";
		Log.d("Remover", "pos: " + posicao);
		// posicao is the row the menu was opened on, used as an index into
		// MainActivity.serverList. Both lists must be in the same order.
		MainActivity.serverList.remove(this.posicao);

		if (MainActivity.serverList.size() > 0) {
			for (int i = 0; i < MainActivity.serverList.size(); i++) {
				// Each record is followed by ",rt,", e.g. ["A","B"] is stored as "A,rt,B,rt,".
				servidoresCadastrados += MainActivity.serverList.get(i)
						+ ",rt,";
			}

			MainActivity.statusText.setVisibility(View.GONE);

			// Abre o arquivo de configuração que possui a persistencia
			// dos dados do aplicativo
			SharedPreferences sp2 = parent.parent.adapter.getContext()
					.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);

			// Atualiza a variavel de persistência (servidoresCadastrados) com a
			// string de servidores, o nome do servidor foi removido
			Editor save2 = sp2.edit();
			save2.putString("servidoresCadastrados",
					servidoresCadastrados);
			save2.commit();
			Log.d("Remover", "Dados: " + servidoresCadastrados);

		} else {
			MainActivity.statusText.setVisibility(View.VISIBLE);
			MainActivity.serverList.clear();

			// Abre o arquivo de configuração que possui a persistencia
			// dos dados do aplicativo
			SharedPreferences sp2 = parent.parent.adapter.getContext()
					.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);

			// Atualiza a variavel de persistência com a string vazia, uma
			// vez que não resta nenhum servidor na lista
			Editor save2 = sp2.edit();
			save2.putString("servidoresCadastrados", "");
			save2.commit();
		}

		// Atualiza a listview com os dados atuais presentes no gerenciador
		// (Array com lista)
		parent.parent.adapter.notifyDataSetChanged();
	}
}
