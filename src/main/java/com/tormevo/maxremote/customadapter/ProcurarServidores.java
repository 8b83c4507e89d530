/*
 * Searches for servers on a background thread and lists what it finds through a
 * ServerSelectAdapter. onResume starts a thread running a ServerSearchRunnable bound to this
 * activity, and onPause closes any socket and clears running and searching. showMessage posts
 * results to the UI thread as an UpdateServerListRunnable.
 */
package com.tormevo.maxremote.customadapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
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

public class ProcurarServidores extends Activity {

	List servers;
	ArrayAdapter adapter;
	String message, host;
	DatagramSocket socket = null;

	/**
	 * Set true in onResume before each search and cleared by stopSearch.
	 */
	boolean running = true;
	boolean searching = true;
	int timeout = 3000;

	TextView blankView;
	
	private int[] icons= new int []{R.drawable.minidirecional};
	private Resources resources = null; 

	/**
	 * Posts the update to the UI thread, so the search thread can call it.
	 */
	final void showMessage(String message) 
	{ 
		this.runOnUiThread(new UpdateServerListRunnable(this, message));
	}


	/**
	 * Creates and starts a new thread on each call.
	 */
	public void startSearch(){
		Thread searching = new Thread(new ServerSearchRunnable(this));
		searching.start();
	}

	/**
	 * Closes the socket if it is set, printing and dropping any error, and leaves the flags alone.
	 */
	public void closeSocket(){
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Does the same close as closeSocket, then clears both flags.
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
		setContentView(R.layout.lista_busca_servidores);
		
		blankView = (TextView) findViewById(R.id.blank1);
		servers = new ArrayList();
		adapter = new ServerSelectAdapter(this, R.layout.item_servidores, servers);
		ListView listView=(ListView) findViewById(R.id.list);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View paddingView = inflater.inflate(R.layout.separador, null, false);
		listView.addFooterView(paddingView);
		listView.setAdapter(adapter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// From Honeycomb on, the refresh item is an action-bar icon; id 0 is matched in
		// onOptionsItemSelected.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
		MenuItem item = menu.add(Menu.NONE, 0, 0, R.string.action_atualizar);
		item.setIcon(R.drawable.ic_action_refresh);
		item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}else{
			menu.add(Menu.NONE, 0, 0, R.string.action_atualizar);
		}

		return true;
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Refresh only closes the current socket; the flags and the thread are not touched here.
		if(item.getItemId()==0){//Atualizar
			try {
				closeSocket();
			} catch (Exception e) {
			} 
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
		// onPause cleared running, so it is set again before the new search thread starts.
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
