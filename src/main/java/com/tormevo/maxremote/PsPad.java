/*
 * Builds a remote-control screen with nineteen image buttons, each given a listener object that
 * shares one Vibrator and one vibration pattern; the microphone is wired only when a speech
 * recognizer is installed. A Comunica runnable is created and started on its own thread in
 * onResume and closed in onPause. In between, key presses and multi-character input are encoded as
 * prefixed strings and handed to it. Speech results come back through onActivityResult and are
 * posted to the main thread as a PcCommandThread. The key handlers use comunica directly, so they
 * depend on onResume having run.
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

import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;

public class PsPad extends Activity {
	/**
	 * Connection runnable that exists only between onResume and onPause; it is replaced by a new
	 * instance on every resume.
	 */
	Comunica comunica;
	ImageView keyboardButton, micButton, listButton, pcListButton, mouseButton;
	/**
	 * Fourteen tool buttons, each bound in onCreate to its own numbered listener class.
	 */
	ImageView undoButton, arrowButton, redoButton, selectButton,
	repairBrushButton, eraserButton, brushButton, historyButton,
	textButton, stampButton, gradientButton, dropperButton,
	cutButton, magnifierButton;
	
	InputMethodManager inputMethodManager;
	CharSequence[] suggestions = null;
	CharSequence[] candidates = null;
	Resources resources = null;
	/**
	 * Previous multi-character string; the empty start value makes the first one always go out.
	 */
	String palavra = "";

	/**
	 * Request code 999 links this launch to the check in onActivityResult, and EXTRA_MAX_RESULTS
	 * limits the answer to one phrase.
	 */
	final void startVoiceRecognition() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
				getClass().getPackage().getName());
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.falar));
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);

		startActivityForResult(intent, 999);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Any other request code or a cancelled recognition sends nothing, and super still runs.
		if (requestCode==999&&resultCode==RESULT_OK){
			ArrayList<?> matches = intent
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			
			// The list prints as [texto falado]; removing the brackets leaves "texto falado " with
			// one trailing space.
			String voz = String.valueOf(matches).replace("[", "").replace("]", " ");
			
			// Posted to the main looper: the result comes before onResume, which builds the connection.
			PcCommandThread enviarMsg = new PcCommandThread(this, voz);
			new Handler().post(enviarMsg);
		}

		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pspad);

		keyboardButton = (ImageView) findViewById(R.id.imTeclado);
		micButton = (ImageView) findViewById(R.id.imMicrofone);
		listButton = (ImageView) findViewById(R.id.imLista);
		pcListButton = (ImageView) findViewById(R.id.imListaPC);
		mouseButton = (ImageView) findViewById(R.id.imMouse);

		// The maxRemote preferences supply only the vibration length used in the pattern below.
		SharedPreferences prefs = getSharedPreferences("maxRemote", MODE_PRIVATE);
		
		undoButton = (ImageView) findViewById(R.id.imDesfazer);
		arrowButton = (ImageView) findViewById(R.id.imSeta);
		redoButton = (ImageView) findViewById(R.id.imRefazer);
		selectButton = (ImageView) findViewById(R.id.imSelecionar);
		repairBrushButton = (ImageView) findViewById(R.id.imPincelReparacao);
		eraserButton = (ImageView) findViewById(R.id.imborracha);
		brushButton = (ImageView) findViewById(R.id.imPincel);
		historyButton = (ImageView) findViewById(R.id.imHistorico);
		textButton = (ImageView) findViewById(R.id.imTexto);
		stampButton = (ImageView) findViewById(R.id.imCarimbo);
		gradientButton = (ImageView) findViewById(R.id.imGradiente);
		dropperButton = (ImageView) findViewById(R.id.imContaGotas);
		cutButton = (ImageView) findViewById(R.id.imCortar);
		magnifierButton = (ImageView) findViewById(R.id.imLupa);
		
		// Pattern entries alternate delay, on and off. With vibrar_remote stored as 30 the pattern
		// is {0, 30, 25, 30, 25}, which gives two 30 ms pulses. A missing value gives 0, so no
		// vibration occurs. A stored value that is not a whole number makes parseLong throw during
		// onCreate.
		final long[] PADRAO = { 0L, Long.parseLong(prefs.getString("vibrar_remote", "0")), 25L,
				Long.parseLong(prefs.getString("vibrar_remote", "0")), 25L };

		final Vibrator vibrador = (Vibrator) getSystemService(
				Context.VIBRATOR_SERVICE);
		
		// Every listener receives this activity, the same Vibrator and the same pattern array, so
		// a change to PADRAO affects all buttons alike.
		mouseButton.setOnClickListener(new PsPadEntradaClickListener(this, vibrador, PADRAO));

		undoButton.setOnClickListener(new PsPadE15ClickListener(this, vibrador, PADRAO));
		
		arrowButton.setOnClickListener(new PsPadE16ClickListener(this, vibrador, PADRAO));
		redoButton.setOnClickListener(new PsPadE17ClickListener(this, vibrador, PADRAO));
		selectButton.setOnClickListener( new PsPadE18ClickListener(this, vibrador, PADRAO));
		repairBrushButton.setOnClickListener(new PsPadE19ClickListener(this, vibrador, PADRAO));
		eraserButton.setOnClickListener(new PsPadE20ClickListener(this, vibrador, PADRAO));
		brushButton.setOnClickListener(new PsPadE21ClickListener(this, vibrador, PADRAO));
		historyButton.setOnClickListener(new PsPadE23ClickListener(this, vibrador, PADRAO));
		textButton.setOnClickListener(new PsPadE24ClickListener(this, vibrador, PADRAO));
		stampButton.setOnClickListener(new PsPadE25ClickListener(this, vibrador, PADRAO));
		gradientButton.setOnClickListener(new PsPadE26ClickListener(this, vibrador, PADRAO));
		dropperButton.setOnClickListener(new PsPadE27ClickListener(this, vibrador, PADRAO));
		cutButton.setOnClickListener(new PsPadE28ClickListener(this, vibrador, PADRAO));
		magnifierButton.setOnClickListener(new PsPadE29ClickListener(this, vibrador, PADRAO));
		

		keyboardButton.setOnClickListener(new PsPadSoftInputClickListener(this, vibrador, PADRAO));

		// Check to see if a recognition activity is present
		PackageManager pm = getPackageManager();

		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);

		// The microphone listener is attached only when at least one activity answers the speech
		// intent; otherwise the button is disabled and a long toast is shown.
		if (activities.size() != 0) {
			micButton.setOnClickListener(new PsPadCloseClickListener(this, vibrador, PADRAO));
		} else {
			micButton.setEnabled(false);
			Toast.makeText(this, "Oops - Reconhecimento de voz não suportado",
					Toast.LENGTH_LONG).show();
		}

		listButton.setOnClickListener(new PsPadAppListClickListener(this, vibrador, PADRAO));
		pcListButton.setOnClickListener(new PsPadPcAppListClickListener(this, vibrador, PADRAO));
	}
	
	/** Recebe digitação de texto no teclado e manda para o Comunica */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent kvent) {
		// Keys without a character map to 0 and fail the printable check, so only ' ' through '~'
		// produce a c message.
		char key = (char) kvent.getUnicodeChar();
		if (key >= ' ' && key <= '~'){ 
			Log.i("if",key+"");
			comunica.setPendingMsg1("c" + key);
		}
		// 66, 67 and 62 are the Android codes for Enter, Delete and Space. Each sends the same
		// number with an a prefix through slot 1 and a b prefix through slot 5. Space reaches slot
		// 1 twice, first as "c " and then as a32.
		if (keyCode == 66) {   
			comunica.setPendingMsg1("a10");
			comunica.setPendingMsg5("b10");
		
		} else if (keyCode == 67) {
			comunica.setPendingMsg1("a08");
			comunica.setPendingMsg5("b08");
		} else if (keyCode == 62) {
			comunica.setPendingMsg1("a32");
			comunica.setPendingMsg5("b32");
		}
		
		// The superclass result is returned, so keys such as Back keep their default behaviour.
		return super.onKeyDown(keyCode, kvent);

	}
	
	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount,
			KeyEvent kvent) {
		String espaco = kvent.getCharacters();
		// Events without text, such as ordinary repeats, fall back to default handling and do not
		// touch palavra.
		if (espaco == null)
			return super.onKeyMultiple(keyCode, repeatCount, kvent);
		// The whole string is forwarded if nothing came before it or if it does not contain the
		// last one. After "ab", "abc" is not sent again. The last string is always remembered, and
		// text is always reported as handled.
		if(palavra.equals("")){
			comunica.setPendingMsg2("c"+kvent.getCharacters());
			
		}
		else if (!espaco.contains(palavra)){
			
			comunica.setPendingMsg2("c"+kvent.getCharacters());
		}
		palavra = kvent.getCharacters();
		
		return true;

	}
	@Override
	protected void onPause() {
		// close runs only when a connection exists, so pausing twice in a row closes once.
		if(comunica!=null){
			comunica.close();
			comunica=null;
			Log.i("Life", "Destruiu "+comunica);
		}
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(comunica==null){
			

			// Connection settings come from IDEndereco; unsaved address or port arrive as empty
			// strings.
			SharedPreferences prefs = getSharedPreferences("IDEndereco", MODE_PRIVATE);


			// Address and port are handed over as raw strings and are not parsed here.
			comunica = new Comunica(prefs.getString("PrefEndereco", ""), 
					prefs.getString("PrefPorta", ""));
			// No reference to the thread is kept; onPause reaches the connection only through
			// comunica.
			Thread test = new Thread(comunica, "envio");
			test.start();
		}
	}
	  @Override
	  public void onStart() {
	    super.onStart();
	    // Starts Google Analytics tracking for this screen, matched by activityStop in onStop.
	    EasyTracker.getInstance(this).activityStart(this);
	  }

	  @Override
	  public void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	  }
}
