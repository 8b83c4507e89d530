/*
 * Handles the choice made in a server row's long-press menu: item 0 selects the server by saving
 * its address and port, 1 opens an edit dialog prefilled from MainActivity.serverList, and 2
 * removes the entry through RemoveServerRunnable on the UI thread. Edit and remove use the row
 * index given to the constructor, so the adapter's rows must follow the order of
 * MainActivity.serverList.
 */
package com.tormevo.maxremote.customadapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tormevo.maxremote.MainActivity;
import com.tormevo.maxremote.R;

class ServerMenuClickListener implements
		DialogInterface.OnClickListener {
	final ServerItemLongClickListener parent;
	private final TextView urlView;
	private final TextView textView;
	private final int posicao;

	ServerMenuClickListener(ServerItemLongClickListener parent,
			final TextView urlView, final TextView textView, final int posicao) {
		this.parent = parent;
		this.urlView = urlView;
		this.textView = textView;
		this.posicao = posicao;
	}

	@Override
	public void onClick(DialogInterface dialog, int posicao) {
		dialog.dismiss();

		// 0 = Seleciona o servidor
		if (posicao == 0) {
			final SharedPreferences saveMode = parent.adapter.getContext()
					.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			String servidoresCadastrados = saveMode.getString(
					"servidoresCadastrados", "");

			SharedPreferences.Editor sh = saveMode.edit();

			// The address text has the form host:port, e.g. "myhost:8585" splits into "myhost" and
			// "8585".
			String[] item = urlView.getText().toString().split(":");
			sh.putString("PrefEndereco", item[0]);
			sh.putString("PrefPorta", item[1]);

			// Only this log uses the stored list; unlike a plain tap on the row, this path does
			// not close the socket.
			Log.d("SALVA2", servidoresCadastrados + this.textView.getText()
					+ ",mx," + item[0] + ",mx," + item[1] + ",mx," + "0" + ",rt,");
			sh.commit();

			// 1 = Edita o servidor
		} else if (posicao == 1) {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					parent.adapter.getContext());
			// Title for AlertDialog
			builder.setTitle(R.string.editar_servidor);

			// Gets the layout
			LayoutInflater layoutInflater = LayoutInflater.from(parent.adapter
					.getContext());
			View viewInflated = layoutInflater.inflate(
					R.layout.editar_servidor, null);

			final EditText etNomeServidorRede = (EditText) viewInflated
					.findViewById(R.id.etNomeRede);
			final EditText etEnderecoRede = (EditText) viewInflated
					.findViewById(R.id.etEnderecoRede);
			final EditText etPortaRede = (EditText) viewInflated
					.findViewById(R.id.etPortaRede);

			// Entries are stored as name,mx,address,mx,port,mx,icon, so the first three parts fill
			// the fields.
			String[] texto = MainActivity.serverList.get(this.posicao).toString().split(
					",mx,");

			etNomeServidorRede.setText(texto[0]);
			etEnderecoRede.setText(texto[1]);
			etPortaRede.setText(texto[2]);
			builder.setView(viewInflated);

			// Set up the buttons
			builder.setPositiveButton(R.string.ok,
					new EditServerOkListener(this, this.posicao,
							etNomeServidorRede, etEnderecoRede, etPortaRede));

			builder.setNegativeButton(R.string.Cancel,
					new EditServerCancelListener(this));

			// Any exception from showing the dialog is ignored, leaving nothing on screen.
			try {
				builder.show();
			} catch (Exception e) {
			}
			// 2 = Remove o servidor
		} else if (posicao == 2) {
			((Activity) parent.adapter.getContext())
					.runOnUiThread(new RemoveServerRunnable(
							this, this.posicao));
		}
	}
}
