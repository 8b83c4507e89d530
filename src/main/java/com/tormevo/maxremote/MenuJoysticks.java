/*
 * Lists joystick layouts in a two-line ListView with tap and long-press listeners: those saved
 * through JoystickDao come first, then the built-in ones from string arrays. loadJoysticks merges
 * both sources into the parallel arrays controle and sublista and sets a new adapter. Which start
 * dialog appears depends on the API level: from 11 a first-use dialog keyed on
 * "exibirmensagemjoystickpersonalizado" in "maxremote", below 11 a separate notice keyed on
 * "exibirmensagemjoystick" in "IDEndereco". The add item that opens the name and description
 * dialog is put in the menu only from API 11.
 */
package com.tormevo.maxremote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.tormevo.maxremote.data.JoystickDao;
import com.tormevo.maxremote.model.RemoteSettings;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class MenuJoysticks extends Activity {
	// Iniciar Valores
	static long lastSelectedId = -1;
	ListView listView;
	private String[] controle;
	private String[] sublista;
	
	private String[] controle2;
	private String[] sublista2;

	List joystickList = null;
	SimpleAdapter adapter = null;
	/**
	 * Keys pair with views by index: "Joystick" fills the title view and "Componentes" fills the
	 * subtitle view.
	 */
	String[] campos = { "Joystick", "Componentes" };
	int[] views = { android.R.id.text1, android.R.id.text2 };
	
	// Metodo para Criar Item da Lista
		private List<HashMap<String, String>> buildItemList() {
	     
		    // Builds one map per entry of controle, reading sublista at the same index.
		    List<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();
		    
		    for (int i = 0; i < controle.length; i++)
		    {
		        HashMap<String, String> map;
		        
		        map = new HashMap<String, String>();                
		        map.put(campos[0], controle[i]);                
		        map.put(campos[1], sublista[i]);                
		        result.add(map);
		    }
		    return result;
		}
		
		/**
		 * Saved joysticks come first, then the built-in ones. Calling this again re-reads the DAO
		 * and replaces the adapter, so the list reflects the current database contents.
		 */
		public void loadJoysticks(){
			
			RemoteSettings entrada = new RemoteSettings();
			JoystickDao entradaDAO = new JoystickDao(MenuJoysticks.this);
			entradaDAO.open();
			joystickList = entradaDAO.getAll();
			entradaDAO.close();
			
			this.controle2 = getResources().getStringArray(R.array.lista_controles);
			this.sublista2 = getResources().getStringArray(R.array.sublista_controles);
			

			// For example, 3 saved joysticks and 4 built-in controls give 7 entries: indexes 0 to
			// 2 come from the database and indexes 3 to 6 come from resources through i2.
			controle = new String[controle2.length + joystickList.size()];
		    sublista = new String[controle2.length + joystickList.size()];

		    // sublista2 must have at least as many entries as controle2, since both are read at
		    // i2.
		    int i2 = 0;
		    for(int i = 0; i < controle.length; i++){
			    if(i < joystickList.size()){
			        controle[i] = ((RemoteSettings) joystickList.get(i)).getName();
			        sublista[i] = ((RemoteSettings) joystickList.get(i)).getCaption();
			    }else if(i2 < controle2.length){
				    controle[i] = controle2[i2];
				    sublista[i] = sublista2[i2];
				    i2++;
			    }
		    }


		    List<HashMap<String, String>> aList = buildItemList();

		    //Utiliza um simpleadapter para tratar textos de titulo e subtitulo
		    adapter = new SimpleAdapter(MenuJoysticks.this, aList, android.R.layout.simple_list_item_2, campos,
		            views);
		    listView.setAdapter( adapter );
		}
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
		    setContentView(R.layout.lista);

		    //Cria a Lista no XML
		    listView = (ListView) findViewById(R.id.list);
		    
		    // listView must be found first, because loadJoysticks sets its adapter.
		    loadJoysticks();
		    
		    // Only one of the two start dialogs can appear, chosen by API level. Each stays hidden
		    // once its int preference is non-zero, and a missing key reads as 0, so the dialog
		    // shows on first use.
		    if(Build.VERSION.SDK_INT >= 11){
		    	
			    // Para Mensagem Deletar / Ignorar
				//  Preferencia que sera utilizada de Resgate
			    SharedPreferences prefshelp1 = getSharedPreferences("maxremote", Context.MODE_PRIVATE);
			    SharedPreferences.Editor edit1 = prefshelp1.edit();
			    
				if(prefshelp1.getInt("exibirmensagemjoystickpersonalizado", 0) == 0){
					
					// Alerta ao Acessar (Usar Pela Primeira Vez)
					AlertDialog.Builder dialog;         

					dialog = new AlertDialog.Builder(this);      

					dialog.setTitle( R.string.titulojoystick );

					dialog.setMessage(R.string.msg_joystick_personalizado);     

				    dialog.setPositiveButton("Ok", new CancelJoystickDialogListener(MenuJoysticks.this)
				     );

				    dialog.setNeutralButton(R.string.naoexibirnovamente, new JoystickMessageDismissListener(MenuJoysticks.this, edit1)
				     );

				    dialog.show();
				}
		    }
		    
		    listView.setOnItemLongClickListener(new JoystickLongClickListener(MenuJoysticks.this)
		    	);

		    //Cria o listener para o clique na lista
		    listView.setOnItemClickListener(new JoystickItemClickListener(MenuJoysticks.this));
		    
		    // Mensagem para Android Abaixo da Versao 3
			if(Build.VERSION.SDK_INT < 11){
			    // This notice reads the "IDEndereco" file, opened world-readable, instead of the
			    // "maxremote" file used above, so the two don't-show-again flags are independent.
			    SharedPreferences prefshelp1 = getSharedPreferences("IDEndereco", Context.MODE_WORLD_READABLE);
			    SharedPreferences.Editor edit1 = prefshelp1.edit();
			    
				if(prefshelp1.getInt("exibirmensagemjoystick", 0) == 0){
					// Alerta ao Acessar (Usar Pela Primeira Vez)
					AlertDialog.Builder dialog;         

					dialog = new AlertDialog.Builder(this);      

					dialog.setTitle( R.string.desculpa );

					dialog.setMessage(R.string.mensagemjoystick);     

				    dialog.setPositiveButton("Ok", new CancelJoystickMenuListener(MenuJoysticks.this)
				     );

				    dialog.setNeutralButton(R.string.naoexibirnovamente, new JoystickHintDismissListener(MenuJoysticks.this, edit1)
				     );

				    dialog.show();
				}
			}
		}
		
	    // Menu de Adição de Joysticks
	    @SuppressLint("NewApi")
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
	    	
	    	// Below API 11 no item is added, so the add dialog has no menu entry to start it.
	    	// Returning true still lets the menu be created.
	    	if(Build.VERSION.SDK_INT >= 11){
		    	menu.add(0, 0, 0, R.string.action_adicionar).setIcon(R.drawable.ic_action_new).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
	    	}
			return true;
		}
		
		/**
		 * Any selected item opens the add dialog. JoysticksSaveListener receives both EditText
		 * views, and JoysticksCancelListener handles Cancel.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item){
			
			AlertDialog.Builder builder = new AlertDialog.Builder(MenuJoysticks.this);
			
			final EditText nome = new EditText(MenuJoysticks.this);
			final EditText descricao = new EditText(MenuJoysticks.this);

			LinearLayout linearlayout = new LinearLayout(MenuJoysticks.this);
			linearlayout.setOrientation(LinearLayout.VERTICAL);
			nome.setHint(R.string.joystick_nome);
			builder.setTitle(R.string.adicionar_joystick);
			descricao.setHint(R.string.joystick_descricao);
			nome.setPadding(5, 10, 5, 15);
			descricao.setPadding(5, 10, 5, 15);

            linearlayout.addView(nome);
            linearlayout.addView(descricao);
            builder.setView(linearlayout);
            
			// Botões de Ação da Montagem do Joystick
			builder.setPositiveButton("Ok", new JoysticksSaveListener(MenuJoysticks.this, nome, descricao));
			builder.setNegativeButton(R.string.Cancel, new JoysticksCancelListener(MenuJoysticks.this));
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
