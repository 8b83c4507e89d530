package com.tormevo.maxremote.customadapter;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnLongClickListener;
import android.widget.TextView;

import com.tormevo.maxremote.R;

/**
 * A long press opens the options menu for the row at posicao. The order of
 * R.array.menu_listar_servidor must match the indices in ServerMenuClickListener: 0 select, 1
 * edit, 2 remove.
 */
class ServerItemLongClickListener implements OnLongClickListener {
	final ServerListAdapter adapter;
	private final TextView urlView;
	private final TextView textView;
	private final int posicao;

	ServerItemLongClickListener(ServerListAdapter serverListAdapter,
			final TextView urlView, final TextView textView, final int posicao) {
		adapter = serverListAdapter;
		this.urlView = urlView;
		this.textView = textView;
		this.posicao = posicao;
	}

	@Override
	public boolean onLongClick(View v) {
		// Obtem os recursos do contexto atual do aplicativo
		adapter.resources = adapter.getContext().getResources();

		// Recupera os titulos dos itens do painel de menu (Editar, Remover...)
		adapter.menuItems = adapter.resources
				.getStringArray(R.array.menu_listar_servidor);

		// Inicia um dialogo dialog (menu de opções)
		AlertDialog.Builder dialog = new AlertDialog.Builder(
				adapter.getContext());

		// Seta os itens do menu e adiciona um OnClickListener para eles
		dialog.setItems(adapter.menuItems, new ServerMenuClickListener(this, this.urlView, this.textView, this.posicao));

		// Cria e exibe o dialog
		dialog.create().show();
		// Returning true consumes the long press, so the row's click handler does not also run
		// when the finger lifts.
		return true;
	}
}
