/*
 * Drives a remote-control screen: onCreate binds each image button to a listener object, and all
 * of them share one Vibrator and one vibration pattern. The microphone button is enabled only when
 * a speech recognizer exists. Between onResume and onPause a Comunica runnable runs on its own
 * thread, and key events are turned into prefixed strings handed to it. Recognized speech returns
 * through onActivityResult and is posted to the main thread as a CommandThread. The key handlers
 * dereference comunica directly, so they rely on onResume having set it.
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

public class Power extends Activity {
	/**
	 * Connection runnable for the visible period: it is created and started in onResume, then
	 * closed and cleared in onPause, so each return to the screen opens a fresh one.
	 */
	Comunica comunica;
	ImageView keyboardButton, micButton, listButton, pcListButton, mouseButton,
			shutdownButton, restartButton, logoffButton, lockButton, hibernateButton, abortButton, scheduleButton;
	InputMethodManager inputMethodManager;
	CharSequence[] suggestions = null;
	CharSequence[] candidates = null;
	Resources resources = null;
	/**
	 * Last multi-character string seen by onKeyMultiple; it starts empty, so the first such string
	 * is always sent.
	 */
	String palavra = "";

	/**
	 * Asks for a single free-form result under request code 999, which onActivityResult matches;
	 * the prompt text comes from R.string.falar.
	 */
	final void startVoiceRecognition() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getClass()
				.getPackage().getName());
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.falar));
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);

		startActivityForResult(intent, 999);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		// Cancelled recognitions and other request codes send nothing but still reach super.
		if (requestCode == 999 && resultCode == RESULT_OK) {
			ArrayList<?> matches = intent
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

			// String.valueOf gives the list's bracketed form, so [ola mundo] becomes "ola mundo "
			// with the closing bracket turned into a trailing space.
			String voz = String.valueOf(matches).replace("[", "").replace("]", " ");

			// Posted to the main looper: the result comes before onResume, which builds the connection.
			CommandThread enviarMsg = new CommandThread(this, voz);
			new Handler().post(enviarMsg);
		}

		super.onActivityResult(requestCode, resultCode, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.power);

		keyboardButton = (ImageView) findViewById(R.id.imTeclado);
		micButton = (ImageView) findViewById(R.id.imMicrofone);
		listButton = (ImageView) findViewById(R.id.imLista);
		pcListButton = (ImageView) findViewById(R.id.imListaPC);
		mouseButton = (ImageView) findViewById(R.id.imMouse);
		shutdownButton = (ImageView) findViewById(R.id.imdesligar);
		restartButton = (ImageView) findViewById(R.id.imReiniciar);
		logoffButton = (ImageView) findViewById(R.id.imLogoff);
		lockButton = (ImageView) findViewById(R.id.imBloquear);
		hibernateButton = (ImageView) findViewById(R.id.imHibernar);
		abortButton = (ImageView) findViewById(R.id.imAbortar);
		scheduleButton = (ImageView) findViewById(R.id.imAgendar);
		
		SharedPreferences prefs = getSharedPreferences("maxRemote", MODE_PRIVATE);

		// A Vibrator pattern starts with a delay, then alternates on and off times. A stored
		// vibrar_remote of 40 yields {0, 40, 25, 40, 25}: two 40 ms pulses 25 ms apart. The
		// default 0 gives no buzz, and a non-numeric stored string makes parseLong throw here.
		final long[] PADRAO = { 0L, Long.parseLong(prefs.getString("vibrar_remote", "0")), 25L,
				Long.parseLong(prefs.getString("vibrar_remote", "0")), 25L };

		final Vibrator vibrador = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		mouseButton.setOnClickListener(new VibrateOpenBasicEntryListener(this, vibrador, PADRAO));
		shutdownButton.setOnClickListener(new VibrateShutdownDialogListener(this, vibrador, PADRAO));
		restartButton.setOnClickListener(new VibrateRestartDialogListener(this, vibrador, PADRAO));
		logoffButton.setOnClickListener(new VibrateLogoffListener(this, vibrador, PADRAO));
		lockButton.setOnClickListener(new VibrateLockListener(this, vibrador, PADRAO));
		hibernateButton.setOnClickListener(new VibrateHibernateListener(this, vibrador, PADRAO));
		abortButton.setOnClickListener(new VibrateAbortShutdownListener(this, vibrador, PADRAO));
		scheduleButton.setOnClickListener(new VibrateScheduleDialogListener(this, vibrador, PADRAO));
		keyboardButton.setOnClickListener(new VibrateKeyboardToggleListener(this, vibrador, PADRAO));

		PackageManager pm = getPackageManager();

		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);

		// The microphone gets a listener only if some installed activity resolves the speech
		// intent; otherwise it is disabled and a toast says so.
		if (activities.size() != 0) {
			micButton.setOnClickListener(new VibrateActionListener(this, vibrador, PADRAO));
		} else {
			micButton.setEnabled(false);
			Toast.makeText(this, "Oops - Reconhecimento de voz não suportado",
					Toast.LENGTH_LONG).show();
		}

		listButton.setOnClickListener(new VibrateAppListListener(this, vibrador, PADRAO));
		pcListButton.setOnClickListener(new VibrateAppPcListListener(this, vibrador, PADRAO));
	}

	/** Recebe digitação de texto no teclado e manda para o Comunica */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent kvent) {
		// Keys with no character give 0 here, which falls below the range ' ' to '~', so only
		// printable ASCII is sent as c plus the character.
		char key = (char) kvent.getUnicodeChar();
		Log.d("KeyEvent", "" + keyCode);
		if (key >= ' ' && key <= '~') {
			Log.i("if", key + "");
			comunica.setPendingMsg1("c" + key);
		}
		// Codes 66, 67 and 62 are KEYCODE_ENTER, KEYCODE_DEL and KEYCODE_SPACE. Each sends an
		// a-prefixed and a b-prefixed number through two different pending slots. Space therefore
		// also sent "c " above, before a32.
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

		// Returning the superclass result keeps default key handling, such as Back closing the
		// screen.
		return super.onKeyDown(keyCode, kvent);

	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent kvent) {
		String espaco = kvent.getCharacters();
		// Only text-carrying multiple events have characters; plain key repeats go to default
		// handling and leave palavra unchanged.
		if (espaco == null) {
			return super.onKeyMultiple(keyCode, repeatCount, kvent);
		}
		// Multi-character input is sent only when it is the first, or when it does not contain the
		// previous string. "abc" then "abcd" sends only "abc". Text is always consumed.
		if (palavra.equals("")) {
			comunica.setPendingMsg2("c" + kvent.getCharacters());
			Log.d("PALAVRA 0", " " + palavra);

		} else if (!espaco.contains(palavra)) {
			Log.d("PALAVRA", " " + palavra);
			comunica.setPendingMsg2("c" + kvent.getCharacters());
		}
		palavra = kvent.getCharacters();

		Log.d("KeyEvent M", kvent.getCharacters() + " " + palavra);

		return true;

	}

	@Override
	protected void onPause() {
		// Skips close when no connection exists, such as on a second pause before a resume.
		if (comunica != null) {
			comunica.close();
			comunica = null;
			Log.i("Life", "Destruiu " + comunica);
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (comunica == null) {

			// Address and port are read as strings from IDEndereco and default to empty strings
			// when never saved.
			SharedPreferences prefs = getSharedPreferences("IDEndereco", MODE_PRIVATE);

			Log.d("try", "" + prefs.getString("PrefEndereco", ""));
			Log.d("try", "" + prefs.getString("PrefPorta", ""));
			comunica = new Comunica(prefs.getString("PrefEndereco", ""), prefs
					.getString("PrefPorta", ""));
			Thread test = new Thread(comunica, "envio");
			test.start();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop so Google Analytics counts this screen while it is
		// started.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
