/*
 * Main server screen: lists the servers stored in shared preferences and, while visible, runs a
 * background ConnectServerTask. onResume reloads the list through refreshServers and then starts
 * the task; onPause closes the static socket and clears running and searching. The options menu
 * opens either an add dialog handled by ServerOptionsClickListener, or a removal dialog whose
 * checked flags are shared by CheckedItemsListener and RemoveCheckedServersListener.
 * showConnectionError offers OK, Cancel and a Wi-Fi settings shortcut.
 */
package com.tormevo.maxremote.customadapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

import com.tormevo.maxremote.R;
import com.google.analytics.tracking.android.EasyTracker;

import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;

/**Compõe o serviço de descoberta de servidores.
 */
public class MainServidores extends Activity {

	/**
	 * Static and public. onCreate replaces it, and refreshServers refills the same list the
	 * adapter holds.
	 */
	public static List servers;
	ArrayAdapter adapter;
	String message, host;
	/**
	 * Static, so closeSocket can close it without an instance; it is shared by every instance of
	 * this activity.
	 */
	static DatagramSocket socket = null;

	boolean running = true;
	boolean searching = true;
	int timeout = 3000;
	Button retryButton;

	static TextView blankView;
	private CharSequence[] items = null;
	private int[] icons= new int []{R.drawable.minidirecional};
	private Resources resources = null; 

	/**
	 * Errors from close are printed and dropped. Unlike stopSearch, the flags are left untouched.
	 */
	public static void closeSocket(){
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Entries are split on ",rt,", e.g. "A,mx,x,rt,B,mx,y" gives two entries. An empty stored
	 * value clears the list and shows blankView. The adapter is notified in both cases.
	 */
	public void refreshServers(){
		SharedPreferences SP = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
		String servidores = SP.getString("servidoresCadastrados", "");
		if(!servidores.equals("")){
			String[] servs = servidores.split(",rt,");
			Log.d("Serv",""+SP.getString("servidoresCadastrados", "").split(",rt,"));
			servers.clear();
			for(int i = 0; i < servs.length; i++){
				servers.add(servs[i]);
			}
			blankView.setVisibility(View.GONE);
		}else{
			blankView.setVisibility(View.VISIBLE);
			servers.clear();
		}
		adapter.notifyDataSetChanged();
	}
	
	public void stopSearch() {
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		running = false;
		searching = false;
	}
	public void startSearch(){
		// Starts a new thread on each call, given this activity.
		Thread searching = new Thread(new ConnectServerTask(this));
		searching.start();
	}

	
	/**
	 * OK and Cancel each go to their own listener, and the neutral button opens Wi-Fi settings.
	 * Any exception while building or showing the alert is swallowed, so in that case no dialog
	 * appears.
	 */
	public void showConnectionError(){
		try{
		AlertDialog.Builder alert = new AlertDialog.Builder(MainServidores.this);
		alert.setTitle(R.string.erro_conexao_titulo);
        alert.setMessage(R.string.erro_conexao);
        alert.setPositiveButton("Ok", new CancelServerEditDialogListener(this));
        alert.setNegativeButton(R.string.Cancel, new ConnectionErrorCancelListener(this));
        alert.setNeutralButton("Wi-Fi", new WifiSettingsClickListener(this));
        alert.show();
		} catch(Exception e){}
        
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_lista_exibe_servidores);

		blankView = (TextView) findViewById(R.id.blank1);
		servers = new ArrayList();
		adapter = new ServerListAdapter(this, R.layout.item_servidores, servers);
		ListView listView=(ListView) findViewById(R.id.list);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View paddingView = inflater.inflate(R.layout.separador, null, false);
		listView.addFooterView(paddingView);
		listView.setAdapter(adapter);
		// Clicks on the retry button go to a RefreshClickListener bound to this activity.
		retryButton = (Button) findViewById(R.id.btErroServidor);
		retryButton.setOnClickListener(new RefreshClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			MenuItem item1 = menu.add(Menu.NONE, 0, 0, R.string.action_adicionar_servidor);
			item1.setIcon(R.drawable.mais);
			item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
			MenuItem item2 = menu.add(Menu.NONE, 1, 1, R.string.action_remover_servidor);
			item2.setIcon(R.drawable.mais);
			item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}else{
			menu.add(Menu.NONE, 0, 0, R.string.action_adicionar_servidor);
			menu.add(Menu.NONE, 1, 1, R.string.action_remover_servidor);
		}

		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		
		if(item.getItemId()==0){//Adicionar servidor
			
			resources = getApplicationContext().getResources();
			items  = resources.getStringArray(R.array.menu_adicionar_servidor);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.adicionar_servidor);
			builder.setItems(items, new ServerOptionsClickListener(this));
			AlertDialog dialog2 = builder.create();
			dialog2.show();
		}else if(item.getItemId()==1){//Remover servidor
			resources = getApplicationContext().getResources();
			// Each label is the text before the first ",mx," of an entry, and all start unchecked.
			// One itemsChecked array is shared by the check listener and the OK listener.
			items  = new CharSequence[servers.size()];

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.excluir_servidor);

			boolean[] itemsChecked = new boolean[servers.size()];
			for(int i = 0; i<servers.size(); i++){
				String[] str = servers.get(i).toString().split(",mx,");
				items[i] =str[0];
				itemsChecked[i]=false;
			}

			builder.setMultiChoiceItems(items, itemsChecked,new CheckedItemsListener(this, itemsChecked));
			
			builder.setPositiveButton(getApplicationContext().getResources().getString(R.string.ok), new RemoveCheckedServersListener(this, itemsChecked));
			builder.setNegativeButton(R.string.Cancel, new CancelServerListDialogListener(this));
			AlertDialog dialog2 = builder.create();
			dialog2.show();

			return true;

		}
		return true;
	}


	@Override
	protected void onPause() {
		super.onPause();
		Log.d("ON", "PAUSE");
		stopSearch();
	}

	@Override
	protected void onResume() {
		// The list is rebuilt from preferences before running is set again and a new task thread
		// starts, since onPause cleared running.
		super.onResume();
		refreshServers();
		Log.d("ON", "RESUME");
		running = true;
		startSearch();
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
