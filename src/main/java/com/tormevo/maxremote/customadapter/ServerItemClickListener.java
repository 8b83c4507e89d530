/*
 * Makes a tapped server row the current server: it saves the row's address and port as
 * "PrefEndereco" and "PrefPorta" in the "IDEndereco" preferences, then closes the socket through
 * MainActivity.closeSocket, ignoring any failure.
 */
package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.tormevo.maxremote.MainActivity;

class ServerItemClickListener implements OnClickListener {
	final ServerListAdapter adapter;
	private final TextView urlView;
	private final TextView textView;

	ServerItemClickListener(ServerListAdapter serverListAdapter,
			final TextView urlView, final TextView textView) {
		adapter = serverListAdapter;
		this.urlView = urlView;
		this.textView = textView;
	}

	@Override
	public void onClick(View view) {
		final SharedPreferences saveMode = adapter.getContext()
				.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
		// The stored list is read only to be logged below.
		String servidoresCadastrados = saveMode.getString(
				"servidoresCadastrados", "");

		SharedPreferences.Editor sh = saveMode.edit();

		// The text is host:port, so e.g. "myhost:8585" stores "myhost" and "8585".
		String[] item = urlView.getText().toString().split(":");
		sh.putString("PrefEndereco", item[0]);

		sh.putString("PrefPorta", item[1]);

		Log.d("SALVA2", servidoresCadastrados + this.textView.getText() + ",mx,"
				+ item[0] + ",mx," + item[1] + ",mx," + "0" + ",rt,");

		sh.commit();

		try {
			// Fecha o socket de comunicação com o servidor
			MainActivity.closeSocket();
		} catch (Exception e) {
		}
	}
}
