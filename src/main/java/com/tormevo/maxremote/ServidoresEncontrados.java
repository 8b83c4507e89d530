/*
 * Lists servers found on the network and lets the user add one by hand. startDiscovery builds
 * empty name, address and map lists, binds them through a SimpleAdapter, and starts a
 * ServerDiscoveryRunnable, given this activity, on a new thread. onPause calls stopDiscovery,
 * which closes socket when set and clears running and receiving. onResume restarts discovery only
 * when running is false. Taps and long presses on the list go to ServerItemClickListener and
 * ServerLongClickListener.
 */
package com.tormevo.maxremote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;

import com.google.analytics.tracking.android.EasyTracker;

public class ServidoresEncontrados extends Activity {

	
	String broadcastAddress;
	ArrayList<String> serverNames;
	ArrayList<String> serverAddresses;
	ListView listView;
	

	DatagramSocket socket = null;
	boolean running = true;
	boolean receiving = true;
    public boolean searching = false;
    String port;
	

	List serverList;

	
	static long selectedJoystickId = -1L;

	// Start server discovery in a background thread
    public void startDiscovery() {
        // Started from onCreate, and again from onResume after onPause has stopped discovery.
        // The list and its adapter are set up here, on the UI thread, before the search starts.
        serverNames = new ArrayList<>();
        serverAddresses = new ArrayList<>();
        serverList = new ArrayList<>();
        // Each map in serverList supplies its "Servidor" and "Endereco" values to text1 and text2
        // of simple_list_item_2. fromKeys and toViews are field initializers, so they are already
        // set when onCreate calls this.
        adapter = new SimpleAdapter(this, serverList, android.R.layout.simple_list_item_2, fromKeys, toViews);
        listView.setAdapter(adapter);
        new Thread( new ServerDiscoveryRunnable(ServidoresEncontrados.this) ).start();
    }

	// Close the socket and stop discovery
	public void stopDiscovery() {
		 try {
		        if (socket != null) {
		            socket.close();
		        }
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
		running = false;
		receiving = false;
	}

    SimpleAdapter adapter = null;
    String[] fromKeys = new String[]{"Servidor", "Endereco"};
    int[] toViews = new int[]{android.R.id.text1, android.R.id.text2,};
	
    List myList = null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.lista);
	    listView = (ListView) findViewById(R.id.list);

	    this.startDiscovery();
	    
		listView.setOnItemLongClickListener(new ServerLongClickListener(ServidoresEncontrados.this));
		listView.setOnItemClickListener(new ServerItemClickListener(ServidoresEncontrados.this));
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// setShowAsAction exists only from API 11, hence the version check and the NewApi
		// suppression. Older devices get no add item, but the method still returns true.
		if(android.os.Build.VERSION.SDK_INT >= 11){
		MenuItem menuItem = menu.add(0, 0, 0, R.string.action_adicionar);
		{
			menuItem.setIcon(R.drawable.ic_action_new);
			menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

        // Every item opens the same dialog, since onCreateOptionsMenu adds only one. On Ok, the
        // name and description fields go to SaveServerDialogListener.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        final EditText input1 = new EditText(this);
        final EditText input2 = new EditText(this);

        LinearLayout linear=new LinearLayout(this);
        linear.setOrientation(LinearLayout.VERTICAL);

        input1.setHint(R.string.joystick_nome);
        alertDialogBuilder.setTitle(R.string.adicionar_joystick);
        input2.setHint(R.string.joystick_descricao);
        input1.setPadding(5, 10, 5, 15);
        input2.setPadding(5, 10, 5, 15);
        linear.addView(input1);
        linear.addView(input2);
        alertDialogBuilder.setView(linear);

        alertDialogBuilder.setPositiveButton("Ok",new SaveServerDialogListener(this, input1 , input2));  
        alertDialogBuilder.setNegativeButton(R.string.Cancel,new CancelDialogListener(this)); 
        alertDialogBuilder.show();
		return true;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		stopDiscovery();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// running starts true, so the first onResume after onCreate does not start a second
		// search. Discovery restarts only after onPause has cleared the flag, and it begins with
		// fresh empty lists.
		if (!running) {
			running = true;
			receiving = true;
			startDiscovery();
		}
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
