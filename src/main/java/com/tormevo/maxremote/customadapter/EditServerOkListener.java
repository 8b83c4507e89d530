/*
 * OK-button handler of the edit dialog: it cancels the dialog, then posts an UpdateServerRunnable
 * with the row index and the three fields through runOnUiThread, so the edit is applied on the UI
 * thread. The adapter's context is cast to Activity to reach runOnUiThread, so that context must
 * be an Activity.
 */
package com.tormevo.maxremote.customadapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

class EditServerOkListener implements DialogInterface.OnClickListener {
	final ServerMenuClickListener parent;
	private final int posicao;
	private final EditText etNomeServidorRede;
	private final EditText etEnderecoRede;
	private final EditText etPortaRede;

	EditServerOkListener(
			ServerMenuClickListener parent, final int posicao,
			final EditText etNomeServidorRede, final EditText etEnderecoRede,
			final EditText etPortaRede) {
		this.parent = parent;
		this.posicao = posicao;
		this.etNomeServidorRede = etNomeServidorRede;
		this.etEnderecoRede = etEnderecoRede;
		this.etPortaRede = etPortaRede;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();

		((Activity) parent.parent.adapter.getContext()).runOnUiThread(new UpdateServerRunnable(
				this, this.posicao,
				this.etNomeServidorRede, this.etEnderecoRede, this.etPortaRede));
	}
}
