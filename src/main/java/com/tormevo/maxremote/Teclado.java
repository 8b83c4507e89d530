/*
 * Keyboard screen that sends typed text, hardware keys and speech to the PC through a Comunica
 * connection. onCreate wires the clear and confirm buttons and the image views to listeners
 * sharing one Vibrator and pattern. The microphone is wired too, but only when a recognizer
 * exists. The connection lives from onResume to onPause. Speech results come back through
 * onActivityResult and go to KeypadCommandThread.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.List;

public class Teclado extends Activity{	
	/**
	 * Set in onResume and nulled in onPause; onKeyDown and onKeyMultiple need it non-null, so keys
	 * work only while the activity is resumed.
	 */
	Comunica comunica;
	ImageView imTeclado, imMicrofone, imLista, imListaPC, imMouse;
	Button btLimpar,btConfirmar;
	EditText edtTexto;
	InputMethodManager iMM;	
	CharSequence[] entries = null;
	CharSequence[] entryValues = null;
	Resources res = null;	
	/**
	 * Previous string from onKeyMultiple; because it starts empty, the first text is always sent.
	 */
	String anterior = "";

	/**
	 * Request code 999 here is the one onActivityResult checks, and EXTRA_MAX_RESULTS 1 asks for a
	 * single phrase.
	 */
	final void startVoiceRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);  
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getClass().getPackage().getName());  
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.falar));  
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);  
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);         
        startActivityForResult(intent, 999);  
    }       
  
    @Override    
    protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
        if (requestCode == 999&& resultCode == RESULT_OK) {
            List<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

			// A result list ["abc"] prints as "[abc]", which these replaces turn into "abc " with
			// a trailing space; brackets inside the spoken text are altered too.
			String voz =  String.valueOf(matches).replace("[", "");
			voz = voz.replace("]"," ");

			// Posted to the main looper: the result comes before onResume, which builds the connection.
			new Handler().post(new KeypadCommandThread(this,voz));
        }        
        super.onActivityResult(requestCode, resultCode, data);      
    }   
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.teclado);		
		imTeclado = (ImageView) findViewById(R.id.imTeclado);
		imMicrofone = (ImageView) findViewById(R.id.imMicrofone);
		imLista = (ImageView) findViewById(R.id.imLista);
		imListaPC = (ImageView) findViewById(R.id.imListaPC);
		imMouse = (ImageView) findViewById(R.id.imMouse);
		edtTexto= (EditText) findViewById(R.id.etTexto);
		btLimpar= (Button) findViewById(R.id.btLimpar);	
		btConfirmar= (Button) findViewById(R.id.btConfirmar);
		SharedPreferences prefsPrivate =getSharedPreferences("maxRemote",Context.MODE_PRIVATE);
		// Both pulses last the stored "vibrar_remote" milliseconds, each followed by 25 ms; with
		// the default "0" both pulses are 0 ms long. A non-numeric stored value makes parseLong
		// throw.
		long[] pattern ={0,Long.parseLong(prefsPrivate.getString("vibrar_remote", "0")),25,Long.parseLong(prefsPrivate.getString("vibrar_remote", "0")),25};	
		final Vibrator vb = (Vibrator) Teclado.this.getSystemService(Context.VIBRATOR_SERVICE);
		btLimpar.setOnClickListener(new KeypadClearListener(this, vb, pattern));
		btConfirmar.setOnClickListener(new KeypadSendListener(this, vb, pattern));
		imMouse.setOnClickListener(new KeypadOpenBasicListener(this, vb, pattern));
		imTeclado.setOnClickListener(new KeypadToggleInputListener(this, vb, pattern));
		ImageView speakButton = imMicrofone;  
		PackageManager pm = getPackageManager();  
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(  
		        RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);  
		// A non-empty list means a recognizer is installed; otherwise the microphone is disabled
		// and a toast is shown.
		if (activities.size() != 0) {  
		    speakButton.setOnClickListener(new KeypadVoiceListener(this, vb, pattern));  
		} else {  
			speakButton.setEnabled(false);  
		    Toast.makeText(this, "Oops - Reconhecimento de voz n\u00e3o suportado",   
		            Toast.LENGTH_LONG).show();  
		}  
		imLista.setOnClickListener(new KeypadAppsMenuListener(this, vb, pattern));
		imListaPC.setOnClickListener(new KeypadPcAppsMenuListener(this, vb, pattern));
	
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		char caracter;

		caracter = (char) keyEvent.getUnicodeChar();
		// Printable ASCII 32 to 126 only: for example 'A' (65) queues "cA".
		if ((caracter >= 32) && (caracter <= 126)) {
			Log.i("if", caracter + "");
			comunica.setPendingMsg1("c"+caracter);				
		}
		// 62, 67 and 66 are Android's KEYCODE_SPACE, KEYCODE_DEL and KEYCODE_ENTER. Each queues
		// one message in slot 1 and one in slot 5. Space also passed the printable check above.
		if (keyCode == 62){
			comunica.setPendingMsg1("a32");
			comunica.setPendingMsg5("b32");
		} else if (keyCode == 67){
			comunica.setPendingMsg1("a08");
			comunica.setPendingMsg5("b08");
		}else if (keyCode == 66){
			comunica.setPendingMsg1("a10");
			comunica.setPendingMsg5("b10");
		}
		return super.onKeyDown(keyCode,keyEvent);
	}
	
	@Override
	public boolean onKeyMultiple (int keyCode, int repeatCount, KeyEvent event){
		// Only multi-character events carry a string; other events fall back to the default
		// handling.
		if (event.getCharacters() == null)
			return super.onKeyMultiple(keyCode, repeatCount, event);
		// Input containing the previous text is not resent; text is always consumed.
		if (anterior.equals("")){
			comunica.setPendingMsg2("c"+event.getCharacters());
		}else{
			// For example, with previous "ab", "abc" is dropped but "xy" is sent.
			if (!event.getCharacters().contains(anterior)){
				comunica.setPendingMsg2("c"+ event.getCharacters());
			}			
		}
		anterior=event.getCharacters();		
		return true;
	}

	

	@Override
	protected void onPause() {
		// Clearing the reference makes the next onResume build a new connection.
		if (comunica != null) {
			comunica.close();
			comunica = null;
			Log.i("Life", "Destruiu" + " " + comunica);
		}
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (comunica == null) {
			SharedPreferences prefs =getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);
			// Host and port are read from "IDEndereco", and both default to empty strings.
			comunica = new Comunica(prefs.getString("PrefEndereco", ""),prefs.getString("PrefPorta", ""));

			// The connection's run loop executes on a separate thread named "envio".
			Thread envio = new Thread(comunica, "envio");
			envio.start();
		}
	}
	
	@Override
	public void onStart(){
		  super.onStart();    
		    // Pairs with activityStop in onStop so the tracker sees the visible lifetime.
		    com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
		}

		@Override
		public void onStop(){
		  super.onStop();  
		    com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
		}
}
