/*
 * Main screen that lists registered servers and discovers servers in the background. Entries are
 * read from the IDEndereco preferences into the static serverList and shown through
 * ServerListAdapter. They are refreshed on each resume, after which ServerDiscoveryTask runs on a
 * new thread, and onPause closes the static socket and clears the connected and listening flags.
 * The options menu adds servers through ServerOptionsListener or removes them through a
 * multi-choice dialog. A license flag in the maxRemote preferences gates the refresh and
 * discovery, sending the user to Tutorial until it is set.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tormevo.maxremote.customadapter.ServerListAdapter;
import com.google.analytics.tracking.android.EasyTracker;

import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
	// Variaveis globais
	/**
	 * Indica que a activity deve ser encerrada
	 */
	public static boolean finishRequested = false;
	/**
	 * Indica se a tela de validação deve ser aberta
	 */
	public static boolean openValidator = true;
	/**
	 * Lista de servidores
	 */
	public static List serverList;
	/**
	 * Texto exibido quando não há servidores cadastrados
	 */
	public static TextView statusText;

	/**
	 * Socket UDP
	 */
	static DatagramSocket socket = null;

	ArrayAdapter adapter;
	Button errorButton;
	ProgressDialog progressDialog;
	private CharSequence[] serverNames = null;
	private Resources resources;
	boolean connected = true;
	boolean listening = true;
	int port = 3000;
	String lastServer;
	String lastName;
	private int[] iconIds = { R.drawable.minidirecional };

	/**
	 * Encerra conexao com servidores via socket
	 */
	public static void closeSocket() {
		// Static, so other classes can close the shared socket; unlike stopConnection, it leaves
		// the connected and listening flags unchanged.
		try {
			if (socket != null)
				socket.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Atualiza lista de servidores
	 */
	public void refreshServerList() {
		// Entries are stored as one string joined by ",rt,", so "A,mx,x,rt,B,mx,y" becomes two
		// entries, and an empty value clears the list and shows statusText. onCreate must already
		// have set serverList, statusText and adapter.
		String list[];
		SharedPreferences dados = this.getSharedPreferences("IDEndereco",
				Context.MODE_PRIVATE);
		String noIp = dados.getString("servidoresCadastrados", "");

		if (!noIp.equals("")) {
			list = noIp.split(",rt,");
			Log.d("Serv",
					""
							+ this.getSharedPreferences("IDEndereco",
									Context.MODE_PRIVATE).getString(
									"servidoresCadastrados", "").split(",rt,"));
			serverList.clear();
			for (int i = 0; i < list.length; i++) {
				serverList.add(list[i]);
			}
			statusText.setVisibility(View.GONE);
		} else {
			statusText.setVisibility(View.VISIBLE);
			serverList.clear();
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Encerra o socket e interrompe a escuta
	 */
	public void stopConnection() {
		try {
			if (socket != null)
				socket.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Both flags are cleared even when there was no socket to close.
		connected = false;
		listening = false;
	}

	/**
	 * Inicia a escuta dos servidores em outra thread
	 */
	public void startListening() {
		// Each call starts a new thread. onResume calls this on every resume, after onPause has
		// run stopConnection.
		new Thread(new ServerDiscoveryTask(this)).start();
	}

	/**
	 * Método para exibir erro de conexão com servidores
	 */

	public void showConnectionError() {

		// Any exception while building or showing the dialog is swallowed; OK, Cancel and Wi-Fi
		// each go to their own listener.
		try {
			AlertDialog.Builder erro = new AlertDialog.Builder(this);
			erro.setTitle(R.string.erro_conexao_titulo);
			erro.setMessage(R.string.erro_conexao);

			erro.setPositiveButton("Ok", new WifiDialogCancelListener(this));

			erro.setNegativeButton(R.string.Cancel, new MainDialogCancelListener(this));

			erro.setNeutralButton("Wi-Fi", new OpenWifiSettingsListener(this));
			erro.show();
		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SharedPreferences settings = MainActivity.this
				.getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = settings.edit();
		// Counts launches in QtdExecucoesNovo. On the first launch the counter reads 1, so a
		// progress dialog is shown and DefaultKeysThread starts with this activity.
		int qtdExecucao = settings.getInt("QtdExecucoesNovo", 0) + 1;
		editor.putInt("QtdExecucoesNovo", qtdExecucao);
		editor.commit();
		Log.d("QtdExecucoesNovo",
				""
						+ settings.getInt("QtdExecucoesNovo", 0));
		if( settings.getInt("QtdExecucoesNovo", 1) == 1 ){
			progressDialog = ProgressDialog.show(MainActivity.this, "", getResources()
					.getString(R.string.instalacao));
			new DefaultKeysThread(this).start();
			Log.d("passou", (""+settings.getInt("passou", 0)));
		}
		setContentView(R.layout.main_lista_exibe_servidores);
		statusText = (TextView) findViewById(R.id.blank1);
		// serverList is replaced by a new list on each creation, and the adapter wraps that same
		// list, so refreshServerList edits what the ListView shows.
		serverList = new ArrayList();

		this.adapter = new ServerListAdapter(this, R.layout.item_servidores, serverList);
		ListView list = (ListView) findViewById(R.id.list);

		LayoutInflater aux= (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Adiciona o separador como rodapé da lista
		View itemLista = aux.inflate(R.layout.separador, null,false);
		// The separator footer is added before setAdapter, the order that ListView requires on
		// older platform versions.
		list.addFooterView(itemLista);

		list.setAdapter(adapter);

		errorButton = (Button) findViewById(R.id.btErroServidor);

		errorButton.setOnClickListener(new ConnectionErrorClickListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// On API 11 and up, the add and remove items show as action bar icons; below that they are
		// plain menu items. Ids 0 and 1 are the values onOptionsItemSelected checks.
		if (Build.VERSION.SDK_INT >= 11) {
			MenuItem itemAdicionarServidor = menu.add(0, 0, 0,
					R.string.action_adicionar_servidor);
			itemAdicionarServidor
					.setIcon(R.drawable.ic_action_new);
			itemAdicionarServidor.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

			MenuItem itemRemoverServidor = menu.add(0, 1, 1,
					R.string.action_remover_servidor);
			itemRemoverServidor
					.setIcon(R.drawable.ic_action_remove);
			itemRemoverServidor.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		} else {
			menu.add(0, 0, 0, R.string.action_adicionar_servidor);
			menu.add(0, 1, 1, R.string.action_remover_servidor);
		}
		return true;
	}



	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == 0) {
			this.resources = this.getApplicationContext().getResources();
			serverNames = resources.getStringArray(R.array.menu_adicionar_servidor);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle(R.string.adicionar_servidor);

			builder.setItems(serverNames, new ServerOptionsListener(this));
			AlertDialog alert = builder.create();
			alert.show();
		} else if (item.getItemId() == 1) {
			this.resources = this.getApplicationContext().getResources();

			// Names for the remove dialog are the part of each entry before ",mx,", so index i in
			// serverNames and remover matches serverList position i.
			serverNames = new CharSequence[serverList.size()];

			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle(R.string.excluir_servidor);

			final boolean[] remover = new boolean[serverList.size()];
			for (int i = 0; i < serverList.size(); i++) {
				String nome[] = serverList.get(i).toString().split(",mx,");
				serverNames[i] = nome[0];
				remover[i] = false;
			}

			// The same remover array goes to both the check listener and the OK listener, so
			// checks made in the dialog reach the removal step.
			builder.setMultiChoiceItems(serverNames, remover, new ServerCheckListener(this, remover))
					.setPositiveButton(getApplicationContext().getResources().getString(R.string.ok),
							new RemoveServersListener(this, remover))
					.setNegativeButton(R.string.Cancel, new RemoveServersCancelListener(this));
			AlertDialog alert = builder.create();
			alert.show();
			return true;
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("ON", "PAUSE");
		this.stopConnection();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A finish request is consumed once: the flag is reset before the activity finishes.
		if (finishRequested) {
			finishRequested = false;
			this.finish();

		} else {
			SharedPreferences prefs = getSharedPreferences("maxRemote", MODE_PRIVATE);
			boolean aceito_licenca = prefs.getBoolean("aceito_licenca", false);

			// Until the license flag is true, the tutorial opens and the server list refresh and
			// discovery do not run.
			if (!aceito_licenca) {
				startActivity(new Intent(getApplicationContext(), Tutorial.class));
			}
			else {
				refreshServerList();
				Log.d("ON", "RESUME");
				// connected is set back to true before discovery starts again, since onPause
				// cleared it.
				connected = true;
				startListening();
			}
		}
		Log.d("Saindo", ""+finishRequested);
		Log.d("abrir validador", ""+openValidator);
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

}
