/*
 * Presentation screen that turns image taps, hardware keys and speech into messages queued on a
 * Comunica connection. onCreate binds the image views to listeners that share one Vibrator and one
 * vibration pattern. onResume opens the connection on its own thread and onPause closes it, so
 * comunica is usable only between those calls. Typed keys go through onKeyDown and onKeyMultiple.
 * A spoken phrase returns through onActivityResult and is handed to SlideCommandThread.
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
import android.widget.ImageView;
import android.widget.Toast;

import java.util.List;

public class Slide extends Activity{	
	/**
	 * Exists only between onResume and onPause; the key handlers call it directly, so they need a
	 * resumed activity.
	 */
	Comunica comunica;
	ImageView imTeclado, imMicrofone, imLista, imListaPC, imMouse, imir, imTelaBranca, imTelaPreta, imanterior, implay, imProximo, imStop;
	InputMethodManager inputMethodManager;
	CharSequence[] labels = null;
	CharSequence[] options = null;
	Resources resources = null;
	/**
	 * Last character string seen by onKeyMultiple, empty until the first one, used to drop text
	 * that repeats it.
	 */
	String anterior = "";

	/**
	 * Asks the system recognizer for one free-form result; request code 999 must match the check
	 * in onActivityResult.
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

			// The list's toString form is unwrapped: ["hello"] prints as "[hello]" and becomes
			// "hello " with a trailing space, and a null list becomes "null".
			String voz =  String.valueOf(matches).replace("[", "");
			voz = voz.replace("]"," ");

			// Posted to the main looper: the result comes before onResume, which builds the connection.
			new Handler().post(new SlideCommandThread(this,voz));
        }        
        super.onActivityResult(requestCode, resultCode, data);      
    }   
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		setContentView(R.layout.slide);
		imTeclado = (ImageView) findViewById(R.id.imTeclado);
		imMicrofone = (ImageView) findViewById(R.id.imMicrofone);
		imLista = (ImageView) findViewById(R.id.imLista);
		imListaPC = (ImageView) findViewById(R.id.imListaPC);
		imMouse = (ImageView) findViewById(R.id.imMouse);
		imir=(ImageView)findViewById(R.id.imir);
		imTelaBranca=(ImageView)findViewById(R.id.imTelaBranca);
		imTelaPreta=(ImageView)findViewById(R.id.imTelaPreta);
		imanterior=(ImageView)findViewById(R.id.imanterior);
		implay=(ImageView)findViewById(R.id.implay);
		imProximo=(ImageView)findViewById(R.id.imProximo);
		imStop=(ImageView)findViewById(R.id.imStop);
		SharedPreferences prefsPrivate =getSharedPreferences("maxRemote",Context.MODE_PRIVATE);
		// Vibrator pattern in ms: wait 0, buzz v, pause 25, buzz v, pause 25, where v is the
		// stored "vibrar_remote" value. With v = 40 that gives two 40 ms pulses. A non-numeric
		// stored value makes parseLong throw here.
		long[] pattern ={0,Long.parseLong(prefsPrivate.getString("vibrar_remote", "0")),25,Long.parseLong(prefsPrivate.getString("vibrar_remote", "0")),25};	
		final Vibrator vb = (Vibrator) Slide.this.getSystemService(Context.VIBRATOR_SERVICE);
		imMouse.setOnClickListener(new OpenBasicInputListener(this, vb, pattern));
		imir.setOnClickListener(new SlideTextDialogListener(this, vb, pattern));
		imTelaBranca.setOnClickListener(new SlideKey67Listener(this, vb, pattern));
		imTelaPreta.setOnClickListener(new SlideKey69Listener(this, vb, pattern));
		imanterior.setOnClickListener(new SlideKey37Listener(this, vb, pattern));
		implay.setOnClickListener(new SlideKey116Listener(this, vb, pattern));
		imProximo.setOnClickListener(new SlideKey39Listener(this, vb, pattern));
		imStop.setOnClickListener(new SlideKey27Listener(this, vb, pattern));
		imTeclado.setOnClickListener(new SoftKeyboardToggleListener(this, vb, pattern));
		
		ImageView speakButton = imMicrofone;  
		PackageManager pm = getPackageManager();  
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(  
		        RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);  
		// The microphone gets a listener only when some activity handles the speech intent;
		// otherwise it is disabled and a toast says so.
		if (activities.size() != 0) {  
		    speakButton.setOnClickListener(new SlideClickListener(this, vb, pattern));  
		} else {  
			speakButton.setEnabled(false);  
		    Toast.makeText(this, "Oops - Reconhecimento de voz n\u00e3o suportado",   
		            Toast.LENGTH_LONG).show();  
		}  
		imLista.setOnClickListener(new AppListClickListener(this, vb, pattern));
		imListaPC.setOnClickListener(new PcAppListClickListener(this, vb, pattern));
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		char caracter;

		caracter = (char) keyEvent.getUnicodeChar();
		// Printable ASCII only. The space key's char 32 also passes, so for space both this branch
		// and the key-code branch call setPendingMsg1.
		if ((caracter >= 32) && (caracter <= 126)) {
			Log.i("if", caracter + "");
			comunica.setPendingMsg1("c"+caracter);
		}
		// 62, 67 and 66 are Android's KEYCODE_SPACE, KEYCODE_DEL and KEYCODE_ENTER; each one
		// queues a pair of messages in slots 1 and 5.
		if (keyCode == 62){

			comunica.setPendingMsg1("a32");
			comunica.setPendingMsg5("b32");
		} else if (keyCode == 67){

			comunica.setPendingMsg1("a08");
			comunica.setPendingMsg5("b08");
		} else if (keyCode == 66){
			comunica.setPendingMsg1("a10");
			comunica.setPendingMsg5("b10");
		}
		return super.onKeyDown(keyCode,keyEvent);
	}


	@Override
	public boolean onKeyMultiple (int keyCode, int repeatCount, KeyEvent event){
		// getCharacters is set only for multi-character events; other events go to the default
		// handling.
		if (event.getCharacters() == null)
			return super.onKeyMultiple(keyCode, repeatCount, event);

		if (anterior.equals("")){
			comunica.setPendingMsg2("c"+event.getCharacters());
		}else{
			// Text that contains the previous string is skipped: after "ab", "abc" is not sent but
			// "xy" is.
			if (!event.getCharacters().contains(anterior)){
				comunica.setPendingMsg2("c"+ event.getCharacters());
			}
		}
		anterior=event.getCharacters();
		return true;
	}
	

	@Override
	protected void onPause() {
		// Closing and clearing here lets onResume open a fresh connection next time.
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
			// Address and port come from the "IDEndereco" preferences, and both are empty strings
			// if never saved.
			comunica = new Comunica(prefs.getString("PrefEndereco", ""),prefs.getString("PrefPorta", ""));

			// Comunica runs as a Runnable on a new thread named "envio".
			Thread envio = new Thread(comunica, "envio");
			envio.start();
		}	
		
	}
	@Override
	public void onStart(){
		  super.onStart();    
		    com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
		}
	
		@Override
		public void onStop(){
		  super.onStop();
		    com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
		}
}
