package com.tormevo.maxremote.customadapter;

import android.view.View;

/**
 * Applies one search result on the UI thread. An empty string clears the list and shows blankView.
 * Any other string is appended as one record, even if it is already listed.
 */
class UpdateServerListRunnable implements Runnable {
	final ProcurarServidores servidores;
	private final String servidoresCadastrados;

	UpdateServerListRunnable(ProcurarServidores servidores,
			String servidoresCadastrados) {
		this.servidores = servidores;
		this.servidoresCadastrados = servidoresCadastrados;
	}

	@Override
	public void run() {

		// SE A STRING RECEBIDA ESTIVER VAZIA
		if (servidoresCadastrados.equals("")) {

			// EXIBE O TEXTO "NENHUM SERVIDOR ESTA DISPONÍVEL..."
			servidores.blankView.setVisibility(View.VISIBLE);
			servidores.servers.clear();
		}

		// SE O TAMANHO DA STRING RECEBIDA FOR MAIOR QUE ZERO
		else {

			// ESCONDE O TEXTO QUE INFORMA "NENHUM SERVIDOR DISPONÍVEL..."
			servidores.blankView.setVisibility(View.GONE);

			// ADICIONA O SERVIDOR RECEBIDO À LISTA
			servidores.servers.add(servidoresCadastrados);
		}

		// INFORMA QUE HOUVERAM MUDANÇAS COM A LISTA COM OS SERVIDORES
		servidores.adapter.notifyDataSetChanged();
	}
}
