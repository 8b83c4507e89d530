/*
 * Main menu with twelve image buttons, each handled by its own listener; all the listeners share
 * one Vibrator and one vibration pattern. onCreate may also show a rating prompt driven by two int
 * preferences in "IDEndereco". Back sets MainActivity.finishRequested and then finishes, and
 * onDestroy closes the Comunica connection if one was set.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.widget.ImageView;

import com.google.analytics.tracking.android.EasyTracker;

public class MenuPrincipal extends Activity {
	
	/**
	 * Package-private and null until set; onDestroy closes it only when it is non-null.
	 */
	Comunica connection;
	
	private ImageView configMenu;
	private ImageView joystickMenu;
	private ImageView aplicMenu;
	private ImageView aplicPCMenu;
	private ImageView sobrePrograma;
	private ImageView power;
	private ImageView teclado;
	private ImageView note;
	private ImageView perifericos;
	private ImageView estatico;
	private ImageView auxiliar;
	private ImageView remote;
	
	@Override
	public void onBackPressed() {
		// Replaces the default back handling: the static flag on MainActivity is set before this
		// activity finishes, and it stays set after this activity is gone.
		MainActivity.finishRequested = true;
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);
		
		configMenu = (ImageView)findViewById(R.id.imConfiguracao);
		joystickMenu = (ImageView)findViewById(R.id.imJoystick);
		aplicMenu = (ImageView)findViewById(R.id.ImAplicativos);
		aplicPCMenu = (ImageView)findViewById(R.id.aplicativosPC);
		sobrePrograma = (ImageView)findViewById(R.id.imMenuAjuda);
		power = (ImageView)findViewById(R.id.imEnergia);
		teclado = (ImageView)findViewById(R.id.imNavegar);
		note = (ImageView)findViewById(R.id.imTransferirTexto);
		perifericos = (ImageView)findViewById(R.id.imvEntradaBasica);
		estatico = (ImageView)findViewById(R.id.imTecladoNumerico);
		auxiliar = (ImageView)findViewById(R.id.imExecutar);
		remote = (ImageView)findViewById(R.id.imSlideShow);
		
		// "maxRemote" differs in case from the "maxremote" file used by the list screens.
		// Preference file names are case-sensitive, so these are separate files.
		SharedPreferences idPref = getSharedPreferences("maxRemote", Context.MODE_PRIVATE); //cria referência
		//Criando variáveis que uniremos ao array
		 long vibrar = Long.parseLong(idPref.getString("vibrar_remote","0"));
		 
		 // Same pattern as the YouTube screen: no initial wait, then two pulses of vibrar
		 // milliseconds each followed by 25 ms, with nothing felt when vibrar is 0.
		 long [] pattern= {0, vibrar, 25, vibrar,25};
		
		Vibrator rr = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		
	    SharedPreferences prefshelp1 = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
	    // One editor is shared by the rate and don't-show-again listeners, so anything either
	    // writes goes through the same edit session.
	    SharedPreferences.Editor edit1 = prefshelp1.edit();
	    
	    
		// The rating prompt appears only when QtdExecucoesNovo (MainActivity's launch count) is
		// exactly 10, 20, ... or 80, and
		// "votar" is still 0. The count is not changed here. Any value above 80 never shows the
		// prompt again.
		if(prefshelp1.getInt("QtdExecucoesNovo", 0) == 10 || prefshelp1.getInt("QtdExecucoesNovo", 0) == 20 || prefshelp1.getInt("QtdExecucoesNovo", 0) == 30  || prefshelp1.getInt("QtdExecucoesNovo", 0) == 40 || prefshelp1.getInt("QtdExecucoesNovo", 0) == 50 || prefshelp1.getInt("QtdExecucoesNovo", 0) == 60 || prefshelp1.getInt("QtdExecucoesNovo", 0) == 70 || prefshelp1.getInt("QtdExecucoesNovo", 0) == 80){
			// "votar" reads as 0 when never written; any other value suppresses the prompt at
			// every milestone.
			if(prefshelp1.getInt("votar", 0) == 0){

				// Pedido de avaliação em execuções especificas
				AlertDialog.Builder dialog;         

				dialog = new AlertDialog.Builder(this);      

				dialog.setTitle( R.string.tituloVotar );

				dialog.setMessage(R.string.votar);     

			    // The rate and don't-show-again buttons receive edit1, while the later button
			    // receives only the activity.
			    dialog.setPositiveButton(R.string.classificar, new RateAppListener(MenuPrincipal.this, edit1)
			     );

			    dialog.setNegativeButton(R.string.naoexibirnovamente, new VoteLaterListener(MenuPrincipal.this, edit1)
			     );

			    dialog.setNeutralButton(R.string.depois, new PrincipalCancelListener(this)
			     );

			    dialog.show();
			}
		}
		
		
		// Every listener receives the activity, the Vibrator and the same pattern array.
		configMenu.setOnClickListener(new ConfiguracoesUsuarioClickListener(MenuPrincipal.this, rr, pattern)			);

		  joystickMenu.setOnClickListener(new MenuJoysticksClickListener(MenuPrincipal.this, rr, pattern)			);

		  aplicMenu.setOnClickListener(new MenuAplicativosClickListener(MenuPrincipal.this, rr, pattern)			);

		  aplicPCMenu.setOnClickListener(new MenuAplicativosPCClickListener(MenuPrincipal.this, rr, pattern)			);

		  sobrePrograma.setOnClickListener(new SobreClickListener(MenuPrincipal.this, rr, pattern)			);

		  power.setOnClickListener(new PowerClickListener(MenuPrincipal.this, rr, pattern));

		  teclado.setOnClickListener(new NavegadorClickListener(MenuPrincipal.this, rr, pattern));

		  note.setOnClickListener(new TecladoClickListener(MenuPrincipal.this, rr, pattern));

		  perifericos.setOnClickListener(new EntradaBasicaClickListener(MenuPrincipal.this, rr, pattern));

		  estatico.setOnClickListener(new NumpadClickListener(MenuPrincipal.this, rr, pattern));
		  
		  auxiliar.setOnClickListener(new ExecutarClickListener(MenuPrincipal.this, rr, pattern));

		  remote.setOnClickListener(new OpenSlideClickListener(MenuPrincipal.this, rr, pattern));
	}
	
	@Override
	protected void onDestroy() {
	    // ExecutarClickListener opens connection on the first command; it is closed here.
	    if (connection!=null){
	    	connection.close();
	    	connection = null;
	    	// Logged after the field is cleared, so it prints null.
	    	Log.i("Life","Destruiu "+ connection);
	    }
	    super.onDestroy();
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
