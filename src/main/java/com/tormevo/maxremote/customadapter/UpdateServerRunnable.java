/*
 * Applies an edited server entry on the UI thread: it replaces the row at posicao in
 * MainActivity.serverList, rewrites the whole list to the "servidoresCadastrados" preference and
 * refreshes the adapter. The adapter is reached through EditServerOkListener,
 * ServerMenuClickListener and ServerItemLongClickListener, whose context supplies both the string
 * resources and the preferences.
 */
package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.tormevo.maxremote.MainActivity;
import com.tormevo.maxremote.R;

class UpdateServerRunnable implements Runnable {
	final EditServerOkListener parent;
	private final int posicao;
	private final EditText etNomeServidorRede;
	private final EditText etEnderecoRede;
	private final EditText etPortaRede;

	UpdateServerRunnable(
			EditServerOkListener parent, final int posicao,
			final EditText etNomeServidorRede, final EditText etEnderecoRede,
			final EditText etPortaRede) {
		this.parent = parent;
		this.posicao = posicao;
		this.etNomeServidorRede = etNomeServidorRede;
		this.etEnderecoRede = etEnderecoRede;
		this.etPortaRede = etPortaRede;
	}

	@Override
	public void run() {
		Log.d("Remover", "pos: " + this.posicao);
		// Removing and then inserting at the same index keeps the entry's place, so posicao must
		// be a valid index both times.
		MainActivity.serverList.remove(this.posicao);
		String servidoresCadastrados;

		// Blank fields get fixed resource strings so every entry still splits on ",mx," into name,
		// address, port and icon index.
		String nome = this.etNomeServidorRede.getText().toString().equals("") ? parent.parent.parent.adapter.getContext().getString(R.string.servidor_sem_nome) : etNomeServidorRede.getText().toString();
		String endereco = this.etEnderecoRede.getText().toString().equals("") ? parent.parent.parent.adapter.getContext().getString(R.string.servidor_sem_endereco) : etEnderecoRede.getText().toString();
		String porta = this.etPortaRede.getText().toString().equals("") ? parent.parent.parent.adapter.getContext().getString(R.string.servidor_sem_porta) : etPortaRede.getText().toString();

		MainActivity.serverList.add(this.posicao, nome + ",mx," + endereco + ",mx," + porta + ",mx," + "0");

		// Having just inserted, the list holds at least one entry here, so this branch runs.
		if (MainActivity.serverList.size() > 0) {
			servidoresCadastrados = "";

			for (int i = 0; i < MainActivity.serverList.size(); i++) {
				// Every entry is followed by ",rt,", e.g. entries A and B give "A,rt,B,rt,",
				// trailing separator included.
				servidoresCadastrados += MainActivity.serverList.get(i) + ",rt,";
			}

			MainActivity.statusText.setVisibility(View.GONE);

			// Manipula a variavel de persistencia
			final SharedPreferences saveMode = parent.parent.parent.adapter.getContext()
					.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);

			// Atualiza a variavel de persistencia
			SharedPreferences.Editor sh = saveMode.edit();

			sh.putString("servidoresCadastrados", servidoresCadastrados);
			sh.commit();
			Log.d("Remover", "Dados: " + servidoresCadastrados);
		} else {

			MainActivity.statusText.setVisibility(View.VISIBLE);
			MainActivity.serverList.clear();

			// Manipula a variavel de persistencia
			final SharedPreferences saveMode = parent.parent.parent.adapter.getContext()
					.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);

			// Atualiza a variavel de persistencia
			SharedPreferences.Editor sh = saveMode.edit();

			sh.putString("servidoresCadastrados", "");
			sh.commit();
		}

		// The adapter's notifyDataSetChanged catches any exception and shows it as a toast instead
		// of throwing.
		parent.parent.parent.adapter.notifyDataSetChanged();
	}
}
