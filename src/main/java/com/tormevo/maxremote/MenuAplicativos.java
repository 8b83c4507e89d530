/*
 * Lists remote layouts in a two-line ListView: the user's saved ones from the RemoteDao database
 * come first, followed by the built-in ones from string arrays. loadApplications merges both
 * sources into the parallel arrays aplicativos and sublista. buildItemList then turns each index
 * into a map whose campos keys choose the row's title and subtitle. The options menu opens a name
 * and description dialog whose Ok button goes to SaveRemoteDialogListener. A first-use dialog
 * appears until the int "exibirmensagemremotepersonalizado" in "maxremote" becomes non-zero.
 */
package com.tormevo.maxremote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.tormevo.maxremote.data.RemoteDao;
import com.tormevo.maxremote.model.RemoteConfig;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class MenuAplicativos extends Activity {
    
	/**
	 * These fields are static, so their values outlive any single instance and can be reached from
	 * the rest of the package without a reference to this activity.
	 */
	static long lastSelectedId = -2;
	
	public static boolean foiAberto = false;
	
	static boolean listEnabled = true;

	ListView listView;

	private String[] aplicativos;
	private String[] sublista;
	
	private String[] aplicativos2;
	private String[] sublista2;
	

	/**
	 * Keys and view ids pair by index: "Aplicativo" fills text1, the title, and "Descricao" fills
	 * text2, the subtitle of simple_list_item_2.
	 */
	String[] campos = { "Aplicativo", "Descricao" };
	int[] views = { android.R.id.text1, android.R.id.text2 };
	SimpleAdapter adapter;
	List appList=null;
	
	/**
	 * Builds one map per entry of aplicativos, reading sublista at the same index, so sublista
	 * must be at least as long.
	 */
	private List<HashMap<String, String>> buildItemList() {
	        
	    List<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
	    
	    for (int i = 0; i < aplicativos.length; i++)
	    {
	        HashMap<String, String> map;               
	        
	        map = new HashMap<String, String>();                
	        map.put(campos[0],aplicativos[i]);                
	        map.put(campos[1],sublista[i]);                
	        result.add(map);
	    }
	    return result;
	}
	
	SQLiteDatabase db1 = null;
	
	RemoteConfig currentEntry = new RemoteConfig();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.lista);

	    //Cria a Lista no XML
	    listView = (ListView) findViewById(R.id.list);

	    // listView must be assigned before this call, because loadApplications ends by setting its
	    // adapter.
	    loadApplications();
	    
	    listView.setOnItemLongClickListener(new AppLongClickListener(MenuAplicativos.this)
	    	);
	    
		SharedPreferences prefshelp1 = getSharedPreferences("maxremote", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit1 = prefshelp1.edit();
		
		// The dialog shows while the stored int is 0, which is also the value read when the key
		// was never written. The editor is handed to the don't-show-again listener.
		if(prefshelp1.getInt("exibirmensagemremotepersonalizado", 0) == 0){
		
			// Alerta ao Acessar (Usar Pela Primeira Vez)
			AlertDialog.Builder dialog;         

			dialog = new AlertDialog.Builder(this);      

			dialog.setTitle( R.string.tituloremote );

			dialog.setMessage(R.string.msg_remote_personalizado);     

		    dialog.setPositiveButton("Ok", new CancelAppMenuListener(MenuAplicativos.this)
		     );

		    dialog.setNeutralButton(R.string.naoexibirnovamente, new RemoteMessageDismissListener(MenuAplicativos.this, edit1)
		     );

		    dialog.show();
		}
		// Click
	    listView.setOnItemClickListener(new AppItemClickListener(MenuAplicativos.this)
	    	);
	}
	
	public void loadApplications(){
		new RemoteConfig();
		RemoteDao entradaDAO = new RemoteDao(MenuAplicativos.this);
		// The DAO is opened, read once and closed before the list is built, so appList is a
		// snapshot of the saved remotes at load time.
		entradaDAO.open();
		appList = entradaDAO.getAllRemotes();
		entradaDAO.close();


		
		this.aplicativos2 = getResources().getStringArray(R.array.aplicativos);
		this.sublista2 = getResources().getStringArray(R.array.sublista_aplicativos);

		// Both arrays hold the saved entries plus the built-in ones. For example, 2 saved and 5
		// built-in give 7 rows: rows 0 to 1 are saved and rows 2 to 6 are built-in.
		aplicativos = new String[aplicativos2.length + appList.size()];
	    sublista = new String[aplicativos2.length + appList.size()];

	    // i2 walks the resource arrays separately and starts at 0 once i passes the last saved
	    // entry. sublista2 must be at least as long as aplicativos2, since both are read at i2.
	    int i2 = 0;
	    for(int i = 0; i < aplicativos.length; i++){
		    if(i < appList.size()){
		        aplicativos[i] = ((RemoteConfig) appList.get(i)).getName();
		        sublista[i] = ((RemoteConfig) appList.get(i)).getDescription();
		    }else if(i2 < aplicativos2.length){
			    aplicativos[i] = aplicativos2[i2];
			    sublista[i] = sublista2[i2];
			    i2++;
		    }
	    }


	    List<HashMap<String, String>> aList = buildItemList();

	    //Utiliza um simpleadapter para tratar textos de titulo e subtitulo
	    adapter = new SimpleAdapter(MenuAplicativos.this, aList, android.R.layout.simple_list_item_2, campos,
	            views);
	    // Each call builds a new adapter, so calling loadApplications again rebuilds the whole list.
	    listView.setAdapter( adapter );
	}
	
	// Menu de Criação de Entrada de Aplicativos
	  @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// setShowAsAction exists only from API 11, so older systems get a plain menu item without
		// an icon. Both branches use item id 0.
		if(Build.VERSION.SDK_INT >= 11){
			menu.add(0, 0, 0, R.string.action_adicionar_remote).setIcon(R.drawable.ic_action_new).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}else{
			MenuItem addEntrada = menu.add(0, 0, 0, R.string.action_adicionar_remote);
		}
			
		
		return true;
	}
	  
	/**
	 * The selected item is never inspected: any menu item opens the add dialog, and the method
	 * always returns true to mark the selection as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		AlertDialog.Builder builder = new AlertDialog.Builder(MenuAplicativos.this);
		
		final EditText nome = new EditText(MenuAplicativos.this);
		final EditText descricao = new EditText(MenuAplicativos.this);
		LinearLayout linearlayout = new LinearLayout(MenuAplicativos.this);
		linearlayout.setOrientation(LinearLayout.VERTICAL);
		nome.setHint(R.string.joystick_nome);
		builder.setTitle(R.string.adicionar_remote);
		descricao.setHint(R.string.joystick_descricao);
		nome.setPadding(5, 10, 5, 15);
		descricao.setPadding(5, 10, 5, 15);
        linearlayout.addView(nome);
        linearlayout.addView(descricao);
        builder.setView(linearlayout);

        
		builder.setPositiveButton("Ok", new SaveRemoteDialogListener(MenuAplicativos.this, nome, descricao));
		builder.setNegativeButton(R.string.Cancel, new CancelAppsDialogListener(this));
		builder.show();
    	return true;
	}
	
	  @Override
	  public void onStart() {
	    super.onStart();
	    EasyTracker.getInstance(this).activityStart(this);  // Adiciona o inicio do Google Analytics.
	  }

	  @Override
	  public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);  // Adiciona o Stop do Google Analytics.
	  }
}
