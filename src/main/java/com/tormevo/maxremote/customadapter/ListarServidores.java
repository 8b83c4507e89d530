/*
 * Lists the servers stored in the shared preferences file IDEndereco and lets the user add or
 * remove them from the options menu. onCreate builds the list and its adapter, and each onResume
 * rebuilds the list from the stored string through refreshServers. Adding opens a choice dialog
 * handled by ServerOptionsListener. Removing opens a multi-choice dialog whose checked flags are
 * shared by ServerCheckedListener and DeleteServersListener. onPause only closes any socket and
 * clears the search flags; no search is started here.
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
import android.widget.ListView;
import android.widget.TextView;

import com.tormevo.maxremote.R;
import com.google.analytics.tracking.android.EasyTracker;

import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;

public class ListarServidores extends Activity {
	/**
	 * Static and public. onCreate replaces it with a new list, and refreshServers clears and
	 * refills it in place, so the adapter keeps holding the same list.
	 */
	public static List servers;
	ArrayAdapter adapter;
	private CharSequence[] items = null;
	DatagramSocket socket = null;
 
	boolean running = true;
	boolean searching = true;
	int timeout = 3000;
	
    /**
     * Static like servers; made visible when no server string is stored and hidden otherwise.
     */
    static TextView blankView;

	private int[] icons= new int []{R.drawable.minidirecional};
	private Resources resources = null; 
	/**
	 * Splits the stored value on ",rt," into one entry per server, e.g. "A,mx,x,rt,B,mx,y" gives
	 * "A,mx,x" and "B,mx,y". An empty or missing value empties the list. Either way the adapter is
	 * told to redraw.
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
	
	  /**
	   * Closes the socket if it is set and clears both flags; exceptions from close are printed
	   * and dropped.
	   */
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lista_exibe_servidores);

		blankView = (TextView) findViewById(R.id.blank1);
		servers = new ArrayList();
		adapter = new ServerManageAdapter(this, R.layout.item_servidores, servers);
		
        ListView listView=(ListView) findViewById(R.id.list);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View paddingView = inflater.inflate(R.layout.separador, null, false);
        listView.addFooterView(paddingView);
        listView.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        // From Honeycomb on, both items show in the action bar with icons; older versions get
        // plain menu entries. Ids 0 and 1 select the branch in onOptionsItemSelected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
	        MenuItem item1 = menu.add(Menu.NONE, 0,0, R.string.action_adicionar_servidor);
	        item1.setIcon(R.drawable.ic_action_new);
	        item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	        MenuItem item2 = menu.add(Menu.NONE, 1,1, R.string.action_remover_servidor);
	        item2.setIcon(R.drawable.ic_action_remove);
	        item2.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}else{
			menu.add(Menu.NONE, 0, 0, R.string.action_adicionar_servidor);
			menu.add(Menu.NONE, 1, 1, R.string.action_remover_servidor);
		}

		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {		
		if(item.getItemId()==0){
			
			resources = getApplicationContext().getResources();
			items  = resources.getStringArray(R.array.menu_adicionar_servidor);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.adicionar_servidor);
			builder.setItems(items, new ServerOptionsListener(this));
			AlertDialog dialog2 = builder.create();
			dialog2.show();
		}else if(item.getItemId()==1){
			resources = getApplicationContext().getResources();
			// Each label is the first ",mx," field of a server entry, and all start unchecked. The
			// same itemsChecked array is handed to the check listener and the OK listener, so both
			// work on one set of flags.
			items  = new CharSequence[servers.size()];

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.excluir_servidor);

			boolean[] itemsChecked = new boolean[servers.size()];
			for(int i = 0; i<servers.size(); i++){
				String[] str = servers.get(i).toString().split(",mx,");
				items[i] =str[0];
				itemsChecked[i]=false;
			}

			builder.setMultiChoiceItems(items, itemsChecked,new ServerCheckedListener(this, itemsChecked));
			
			builder.setPositiveButton(getApplicationContext().getResources().getString(R.string.ok), new DeleteServersListener(this, itemsChecked));
			builder.setNegativeButton(R.string.Cancel, new CancelDialogListener(this));
			AlertDialog dialog2 = builder.create();
			dialog2.show();

			return true;

		}
		return true;
	}


	@Override
	protected void onPause() {
		super.onPause();
		stopSearch();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshServers();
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
