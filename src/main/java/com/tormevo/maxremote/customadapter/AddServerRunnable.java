package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;
import android.widget.EditText;

import com.tormevo.maxremote.R;

/**
 * Adds a server from the dialog fields: puts the new record at the head of the shared list, saves
 * the whole list and makes the new address and port the current ones.
 */
class AddServerRunnable implements Runnable {
	final AddServerClickListener owner;
	private final EditText nameField;
	private final EditText addressField;
	private final EditText portField;

	AddServerRunnable(AddServerClickListener owner,
			EditText nameField, EditText addressField,
			EditText portField) {
		this.owner = owner;
		this.nameField = nameField;
		this.addressField = addressField;
		this.portField = portField;
	}


	@Override
	public void run() {
		// Campos que foram deixados em branco serão preenchidos com valor
		// padrão
		String n = nameField.getText().toString().equals("") ? owner.parent.activity
				.getString(R.string.servidor_sem_nome) : nameField
				.getText().toString();
		String e = addressField.getText().toString().equals("") ? owner.parent.activity
				.getString(R.string.servidor_sem_endereco) : addressField
				.getText().toString();
		String p = portField.getText().toString().equals("") ? owner.parent.activity
				.getString(R.string.servidor_sem_porta) : portField
				.getText().toString();

		// Adiciona o servidor no início da lista de servidores
		MainServidores.servers.add(0, n + ",mx," + e + ",mx," + p + ",mx," + "0");

		// Se a lista de servidores não estiver vazia, será executado o bloco
		// de código:
		if (MainServidores.servers.size() > 0) {
			// The stored form ends every record with ",rt,"; two records A and B are saved as
			// "A,rt,B,rt,".
			String serverListBackup = "";
			for (int i = 0; i < MainServidores.servers.size(); i++) {
				serverListBackup += MainServidores.servers.get(i) + ",rt,";
			}

			// Aplica visibility gone ao textView que informa "nenhum servidor
			// disponível ..."
			MainServidores.blankView.setVisibility(View.GONE);

			// Abre o arquivo de configuração que possui a persistencia
			// dos dados do aplicativo
			SharedPreferences sp2 = owner.parent.activity.getSharedPreferences(
					"IDEndereco", Context.MODE_PRIVATE);

			// PrefEndereco and PrefPorta are the values the connect loop rereads on each pass, so
			// the new server becomes the one it probes.
			Editor save2 = sp2.edit();

			// Atualiza a variavel de persistência (servidoresCadastrados) com
			// a string de servidores, incluindo o novo servidor
			save2.putString("servidoresCadastrados", serverListBackup);

			// Atualiza a variavel de persistência (PrefEndereco) com o string
			// do
			// endereço de rede
			// que esta sendo utilizado pelo usuario, sobreescrevendo o antigo
			// endereço
			save2.putString("PrefEndereco", e);

			// Atualiza a variavel de persistência (PrefPorta) com a porta
			// que esta sendo utilizada pelo usuario, sobreescrevendo a antiga
			// porta
			save2.putString("PrefPorta", p);
			// commit() writes synchronously, so the data is saved before the list view is
			// refreshed.
			save2.commit();

			// Informa o gerenciador da listView de que houveram mudancas nos
			// dados da listView e que estas mudancas devem serem atualiziadas
			// na tela
			owner.parent.activity.adapter.notifyDataSetChanged();
			// Any exception from closing the socket is ignored, so the save above stands either
			// way.
			try {
				// Fecha o socket de comunicação com o servidor
				MainServidores.closeSocket();
			} catch (Exception e2) {
			}
		}

		// Lista de servidores vazia
		else {

			// O tamanho do array é 0, logo a listView está
			// vazia,
			// então será executado a linha de código a seguir:
			MainServidores.blankView.setVisibility(View.VISIBLE);
			MainServidores.servers.clear();

			// Abre o arquivo de configuração que possui a persistencia
			// dos dados do aplicativo
			SharedPreferences sp2 = owner.parent.activity.getSharedPreferences(
					"IDEndereco", Context.MODE_PRIVATE);

			// Atualiza a variavel de persistência (servidoresCadastrados) com
			// a string vazia,
			// ou seja, todos os servidores são removidos
			Editor save2 = sp2.edit();
			save2.putString("servidoresCadastrados", "");
			save2.commit();

			// Informa ao gerenciador da listView que houveram mudanças que
			// devem ser atualizadas na tela
			owner.parent.activity.adapter.notifyDataSetChanged();
		}
	}

}
