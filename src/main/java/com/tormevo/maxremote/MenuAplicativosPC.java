/*
 * Shows a fixed list of PC applications read from string resources and keeps a Comunica connection
 * open while the activity exists. onCreate fills the parallel arrays aplicativos_pc and
 * sublista_pc for the two-line rows, loads itens with the command for each row and attaches
 * MenuAplicativosPCItemClickListener. onResume opens the connection when none exists, and
 * onDestroy closes it.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MenuAplicativosPC extends Activity {
	
	Comunica conexao;

	private String[] aplicativos_pc;
	private String[] sublista_pc;

	/**
	 * Indexed by row position, so the comando_aplicativos_pc array must keep the same order as
	 * aplicativos_pc and be at least as long.
	 */
	CharSequence[] itens = null;
	
	private List<HashMap<String, String>> buildItemList() {
           
	    List<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
	    
	    // Builds one map per application, reading sublista_pc at the same index, so sublista_pc
	    // must be at least as long as aplicativos_pc.
	    for (int i = 0; i < aplicativos_pc.length; i++)
	    {
	        HashMap<String, String> map;
	        
	        map = new HashMap<String, String>();                
	        map.put("Aplicativo", aplicativos_pc[i]);                
	        map.put("Descricao", sublista_pc[i]);                
	        result.add(map);
	    }
	    return result;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.lista);

	    //Cria a Lista no XML
	    ListView listview = (ListView) findViewById(R.id.list);
	    
	    // MenuAplicativosPCItemClickListener sends the entry at the tapped row.
	    itens  = getResources().getStringArray(R.array.comando_aplicativos_pc);

	    aplicativos_pc = getResources().getStringArray(R.array.aplicativos_pc);
	    sublista_pc = getResources().getStringArray(R.array.sublista_aplicativos_pc);

	    String[] campos = { "Aplicativo", "Descricao" };

	    List<HashMap<String, String>> aList = buildItemList();

	    //Utiliza um simpleadapter para tratar textos de titulo e subtitulo
	    SimpleAdapter adapter = new SimpleAdapter(MenuAplicativosPC.this, aList, android.R.layout.simple_list_item_2, campos,
	            new int[] { android.R.id.text1, android.R.id.text2 });
	    listview.setAdapter( adapter );
	    
	    listview.setOnItemClickListener(new MenuAplicativosPCItemClickListener(MenuAplicativosPC.this)
    	);
	}
	
	@Override
	protected void onDestroy() {
	    // The connection is closed only when the activity is destroyed, not on pause, so it stays
	    // open while the screen is in the background. The log prints null because the field was
	    // cleared first.
	    if (conexao!=null){
	    	conexao.close();
	    	conexao = null;
	    	Log.i("Life","Destruiu "+ conexao);
	    }
	    super.onDestroy();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Because the field survives pauses, later resumes find it non-null and keep the existing
		// connection instead of starting another thread.
		if (conexao == null){
	    	SharedPreferences sharedpreferences = getSharedPreferences(
	    	        "IDEndereco", Context.MODE_PRIVATE);
	    	conexao = new Comunica(sharedpreferences.getString("PrefEndereco", ""), sharedpreferences.getString("PrefPorta", ""));
	        new Thread(conexao, "envio").start();
	    } 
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
