package com.tormevo.maxremote.customadapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevo.maxremote.R;

import java.util.List;

// Essa classe é um adaptador para a listview de servidores disponíveis no menu
// selecionar servidor
public class ServerListAdapter extends ArrayAdapter {

	// Gerenciador de menus do layout
	private LayoutInflater inflater;

	// Layout XML
	private final int layoutId;

	private final int resourceFlag;

	// Variaveis referentes ao menuContexto que será exibido ao executar um
	// toque longo sobre a listview
	private int selectedIndex = -1;
	private Context context;
	CharSequence[] menuItems = null;
	Resources resources = null;

	// Os icones dos servidores, caso a listview for exibir um desses tipos
	private int[] iconIds = { R.drawable.ic_action_network_wifi };

	public ServerListAdapter(Context context, int layoutId, List listaServidores) {
		super(context, layoutId, listaServidores);
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.layoutId = layoutId;
		resourceFlag = 0;
	}

	private void showError(String error) {
		this.showToast(error);
	}

	// Exibe um alerta informativo na parte inferior do app android
	public void showToast(String message) {
		Toast toast;
		toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		toast.show();
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		String item = (String) getItem(pos);
		// Extrai dos dados o nome, endereço, porta e tipo
		String[] separated = item.split(",mx,");
		// A fresh row is inflated on every call; convertView is not reused.
		View v = inflater.inflate(layoutId, parent, false);

		ImageView imagem = (ImageView) v.findViewById(R.id.imagemBotao);
		imagem.setImageResource(iconIds[Integer.valueOf(separated[3])]);

		// The tap and menu handlers split this text on ':' to recover the address and port, so it
		// must stay in the form "address:port".
		final TextView urlView = (TextView) v.findViewById(R.id.tv2);
		urlView.setText(separated[1].toString() + ":"
				+ separated[2].toString());

		final TextView textView = (TextView) v.findViewById(R.id.tv1);
		textView.setText(separated[0].toString());

		LinearLayout layout = (LinearLayout) v.findViewById(R.id.layout);

		String hp = (String) urlView.getText();

		// Executa uma acao que seleciona o servidor de acontecer um toque simples
		// sobre o item do da listView
		layout.setOnClickListener(new ServerItemClickListener(this, urlView, textView));

		// Executa uma acao que exibe a lista com as opcoes dos servidores caso exista um toque longo sobre o item da ListView
		layout.setOnLongClickListener(new ServerItemLongClickListener(this, urlView, textView, pos));
		return v;
	}

	@Override
	public void notifyDataSetChanged() {
		// An exception from the refresh is shown as a toast instead of propagating to the caller.
		try {
			super.notifyDataSetChanged();
		} catch (Exception e) {
			showError("Erro : " + e.getMessage());
		}
	}
}
