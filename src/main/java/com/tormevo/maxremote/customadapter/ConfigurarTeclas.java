/*
 * Shows the 26 configurable keys in a list and lets each be given a code, backed by a KeyDao
 * store. onCreate opens the store and reads every saved key. If none exist, it seeds 26 rows from
 * string-array resources and the icon table; otherwise it copies the saved rows into the parallel
 * arrays. The list shown comes from a fresh read of the store, or from the saved instance state on
 * re-creation. The store is closed before the KeyMapAdapter is attached.
 */
package com.tormevo.maxremote.customadapter;

import android.app.Activity;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.tormevo.maxremote.R;
import com.tormevo.maxremote.data.KeyDao;
import com.tormevo.maxremote.model.RemoteSummary;

import java.util.ArrayList;
import java.util.List;

/**Apresenta uma lista de teclas com a funcionalidade de atribuir códigos a elas*/
public class ConfigurarTeclas extends Activity {

	SQLiteDatabase database = null;
	String []codes = new String [26];
	String []keyLabels = new String [26];
	String []buttonNames = new String [26];
	RemoteSummary currentKey;
	List keys;
	private KeyDao store;
	private List savedKeys;
	/**
	 * One drawable per key position, 26 entries in all: 4 minidirecional, 10 minibotao, 4 minirl
	 * and 8 minianalogico. Index i seeds the icon of the i-th inserted key.
	 */
	private int[] icons= new int []{R.drawable.minidirecional, R.drawable.minidirecional, R.drawable.minidirecional, R.drawable.minidirecional, R.drawable.minibotao, R.drawable.minibotao, R.drawable.minibotao, R.drawable.minibotao, R.drawable.minibotao,  R.drawable.minibotao,  R.drawable.minibotao, R.drawable.minibotao, R.drawable.minibotao, R.drawable.minibotao, R.drawable.minirl, R.drawable.minirl,R.drawable.minirl, R.drawable.minirl,R.drawable.minianalogico,R.drawable.minianalogico,R.drawable.minianalogico,R.drawable.minianalogico,R.drawable.minianalogico,R.drawable.minianalogico,R.drawable.minianalogico,R.drawable.minianalogico};
	private Resources resources = null;
		
		private List loadKeys() {
			Log.d("EXAMPLE3", "getting the person list");
			List persons = new ArrayList();
			
			return store.getAll();
		}

	 /**
	  * Copies index, name, path and note of the first 26 stored keys into icons, buttonNames,
	  * keyLabels and codes. keys must hold at least 26 entries, or get throws
	  * IndexOutOfBoundsException.
	  */
	 public void fillSettings(){
			Log.d("PREENCHE CONFIGURACOES","");
				for(int i =0; i<26; i++){
					keys.get(i);
					icons[i] = ((RemoteSummary)keys.get(i)).getIndex();
					buttonNames[i] = ((RemoteSummary)keys.get(i)).getName();
					keyLabels[i] = ((RemoteSummary)keys.get(i)).getPath();
					codes[i] = ((RemoteSummary)keys.get(i)).getNote();
				}
	}
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        Log.d("EXAMPLE3", "onCreate");
	        super.onCreate(savedInstanceState);

	        setContentView(R.layout.lista);
	        
	        store = new KeyDao(this);		
			store.open();
	        
			keys= store.getAll();
	          
			//Quando a lista é vazia, ocorre um erro de índice ao tentar visualizar as configurações. Neste caso, precisamos carregar os valores iniciais e gravar no banco
			if(keys.isEmpty()){
				Log.d("CURSOR","list state restores");
				
				this.resources = getResources();
			
				// Each of these three resource arrays must have at least 26 items, since the loop
				// below reads positions 0 to 25.
				buttonNames = this.resources.getStringArray(R.array.nomes_botoes);
				keyLabels = this.resources.getStringArray(R.array.teclas_iniciais);
				codes = this.resources.getStringArray(R.array.codigos_iniciais);
				for(int i =0; i<26; i++){
					currentKey = new RemoteSummary();
					currentKey.setIndex(icons[i]);
					currentKey.setName(buttonNames[i]);
					currentKey.setPath(keyLabels[i]);
					currentKey.setNote(codes[i]);
					store.insert(currentKey);
					Log.i("Gravando no vetor", buttonNames[i] +" "+keyLabels[i]+" "+codes[i]);
				}
			}
			
			else
				fillSettings();
			
	        if (savedInstanceState == null) {
	            // Read after any seeding above, so a first run lists the 26 rows just inserted.
	            savedKeys = loadKeys();
	        } else {
	        	savedKeys = (ArrayList) savedInstanceState.getSerializable("SAVED_STATE_KEY");
	        }
	        store.close();
	        

	        // connect the adapter with the view
	        KeyMapAdapter adapter=new KeyMapAdapter(this, R.layout.item, savedKeys);
	        
	        ((ListView) findViewById(R.id.list)).setAdapter(adapter);
	    }

	    @Override
	    protected void onSaveInstanceState(Bundle outState) {
	        super.onSaveInstanceState(outState);
	        // The cast requires savedKeys to be an ArrayList; onCreate reads it back under the
	        // same key.
	        outState.putSerializable("SAVED_STATE_KEY", (ArrayList) savedKeys);
	        Log.d("EXAMPLE3", "state saved");
	    }

}
