/*
 * Turns the screen into a touchpad and browser remote. Buttons, touch gestures, hardware keys and
 * voice results become short text commands queued on one connection, either ComunicaUDP or
 * Comunica. The udog flag picks the connection: onResume reads it from the "conexao_rapida"
 * preference and builds that link on a thread named "envio". Each event handler then queues
 * messages through setPendingMsg1, 3 or 5 on whichever link udog selects, and onPause closes that
 * link and drops it.
 */
package com.tormevo.maxremote;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.util.FloatMath;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

/**
 * The activity is its own gesture listener for both single and double taps, so the GestureDetector
 * built in onCreate reports taps, long presses and double taps straight back to the handlers
 * below.
 */
public class Navegador extends Activity implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

	GestureDetector gestureDetector;

	// true: envia pela conexao rapida (UDP)
	boolean udog = true;
	/**
	 * Only the link matching udog is built in onResume; every sender branches on udog to choose
	 * between this and linku.
	 */
	Comunica link;
	ComunicaUDP linku;
	ImageView teclado, microfone, izquerda, direita, meio, atras, recarregar, tela, esconder, favoritos,
	adiante, aposta, voltaro, fechaaba, voltaaba, proximaaba,lista,listapc;
	LinearLayout linearEntradaBasica, barradeRolagem;
	InputMethodManager imm;
	float ratio = 1;
	CharSequence[] results = null;
	CharSequence[] choiceSequence = null;
	Resources res = null;

	int navegar = 0;

	int listaArquivos=0;
	int allowAdvSearch=0;
	int allowHex=0;
	int tempoAtualizar = 0;
	int estado = 0;
	int contador = 0;
	boolean inputFlag = false;
	/**
	 * Last text taken from onKeyMultiple, used there to skip re-sending text that only grows the
	 * previous string.
	 */
	String saveChar = "";
	/** Metodo que calcula a distancia entre os dedos */
	final float spacing(MotionEvent event) {
		// Straight-line distance between the first two pointers; it needs an event with at least
		// two pointers, e.g. (0,0) and (3,4) give 5.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	/** Metodo Que Realiza o Reconhecimento de Voz */
	final void startVoiceRecognitionActivity() {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this
				.getClass().getPackage().getName());
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.falar));
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		// Only one transcription is asked for, so the result list normally holds a single string.
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
		// Request code 999 is the one onActivityResult checks for.
		startActivityForResult(intent, 999);
	}

	/** Pega a resposta do servidor de reconhecimento e envia em outra thread */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 999 && resultCode == RESULT_OK) {
			// Pega a lista de palavras
			ArrayList<String> matches = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// String.valueOf turns the list into "[text]": the '[' is removed and ']' becomes a
			// space, so ["abrir site"] yields "abrir site ". A null list would become the text
			// "null".
			String textMatchList = String.valueOf(matches).replace("[", "");
			textMatchList = textMatchList.replace("]", " ");
			// Posted to the main looper: the result comes before onResume, which builds the connection.
			new Handler().post(new NavegadorCommandThread(this, textMatchList));
		}
		// Called whether or not the result was a voice match.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.navegador);

		// Define as variaveis
		teclado = (ImageView) findViewById(R.id.imTeclado);
		microfone = (ImageView) findViewById(R.id.imMicrofone);
		lista = (ImageView) findViewById(R.id.imLista);
		listapc = (ImageView) findViewById(R.id.imListaPC);
		linearEntradaBasica = (LinearLayout) findViewById(R.id.TelaEntradaBasica);
		barradeRolagem = (LinearLayout) findViewById(R.id.barradeRolagem);
		atras = (ImageView) findViewById(R.id.imWvoltar);
		recarregar = (ImageView) findViewById(R.id.imWrecarregar);
		esconder = (ImageView) findViewById(R.id.imWhome);
		tela = (ImageView) findViewById(R.id.imWtelacheia);
		favoritos = (ImageView) findViewById(R.id.imageWfavorito);
		adiante = (ImageView) findViewById(R.id.imVavancar);
		voltaaba = (ImageView) findViewById(R.id.imWabaanterior);
		fechaaba = (ImageView) findViewById(R.id.imWfechar);
		voltaro = (ImageView) findViewById(R.id.imWreabrir);
		proximaaba = (ImageView) findViewById(R.id.imWabaproxima);
		aposta = (ImageView) findViewById(R.id.imWabrir);
		direita = (ImageView) findViewById(R.id.botaoDireito);
		izquerda = (ImageView) findViewById(R.id.botaoEsquerdo);
		meio = (ImageView) findViewById(R.id.botaoMeio);

		final SharedPreferences prefs = getSharedPreferences("maxRemote", MODE_PRIVATE);
		// Vibrator patterns alternate off and on times: no delay, buzz for the vibrar_remote
		// value, pause 25 ms, buzz again, pause 25 ms. With the default "0" both buzzes last 0 ms,
		// and a non-numeric value makes parseLong throw.
		long[] pattern = new long[5];
		pattern[0] = 0;
		pattern[1] = Long.parseLong(prefs.getString("vibrar_remote", "0"));
		pattern[2] = 25;
		pattern[3] = Long.parseLong(prefs.getString("vibrar_remote", "0"));
		pattern[4] = 25;

		final Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// The same "IDEndereco" file also holds the address and port that onResume reads.
		final SharedPreferences exibirAvisoMouse = this
				.getSharedPreferences("IDEndereco",
				Context.MODE_WORLD_READABLE);
		final SharedPreferences.Editor editor = exibirAvisoMouse.edit();

		// The tip shows on each start while exibirmensagemmouse2 is 0; the neutral button's
		// listener gets the editor for this file.
		if (exibirAvisoMouse.getInt("exibirmensagemmouse2", 0) == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.dicas);
			builder.setMessage(R.string.mensagemmouse);
			builder.setPositiveButton("Ok", new NavegadorCancelListener(this));
			builder.setNeutralButton(R.string.naoexibirnovamente,
					new MouseMessageCancelListener(this, editor));
			builder.show();
		}

		// GestureDetector registers the double-tap callbacks itself because this listener also
		// implements OnDoubleTapListener.
		gestureDetector = new GestureDetector(this, this);

		// Every button listener gets the same vibrator and pattern, so all buttons give the same
		// haptic feedback.
		aposta.setOnClickListener(new OpenUrlDialogListener(this, v, pattern));

		/*** Codigo Para Acao do Botao Atras */
		atras.setOnClickListener(new SendE46Listener(this, v, pattern));

		recarregar.setOnClickListener(new SendA116B116Listener(this, v, pattern));

		esconder.setOnClickListener(new SendE47Listener(this, v, pattern));

		tela.setOnClickListener(new SendA122B122Listener(this, v, pattern));

		favoritos.setOnClickListener(new SendE48Listener(this, v, pattern));

		adiante.setOnClickListener(new SendE49Listener(this, v, pattern));

		voltaaba.setOnClickListener(new Command50ClickListener(this, v, pattern));

		fechaaba.setOnClickListener(new Command51ClickListener(this, v, pattern));

		voltaro.setOnClickListener(new Command52ClickListener(this, v, pattern));

		proximaaba.setOnClickListener(new Command53ClickListener(this, v, pattern));

		/** Codigo para segurar e Arrastar na tela do Navegador **/
		barradeRolagem.setOnTouchListener(new TouchpadScrollListener(this));

		/** Codigo para segurar e Arrastar o Mouse */
		linearEntradaBasica.setOnTouchListener(new TouchpadGestureListener(this));

		/** Codigo para o Botao Direito do Mouse */
		direita.setOnTouchListener(new LeftButtonTouchListener(this, v, pattern));

		/** Codigo para o Botao Esquerdo do Mouse */
		izquerda.setOnTouchListener(new RightButtonTouchListener(this, v, pattern));

		/** Codigo para o Botao do Meio do Mouse */
		meio.setOnTouchListener(new NavegadorMiddleButtonTouchListener(this, v, pattern));

		/** Codigo para Acao do Botao teclado */
		teclado.setOnClickListener(new KeyboardToggleClickListener(this, v, pattern));

		/* Codigo para teste do reconhecimento de Voz */
		PackageManager pm = getPackageManager();
		// Checks whether any activity can handle speech recognition; if none can, the microphone
		// is disabled and a toast explains why.
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() != 0) {
			microfone.setOnClickListener(new VibrateAndRunListener(this, v, pattern));
		} else {
			microfone.setEnabled(false);
			Toast toast = Toast.makeText(this,
					"Oops - Reconhecimento de voz n\u00e3o suportado",
					Toast.LENGTH_LONG);
			toast.show();
		}
		
		// Acao Do Botao De Lista
		lista.setOnClickListener(new OpenAppListListener(this, v, pattern));
		//Acao do Botao de Lista De Arquivos
				listapc.setOnClickListener(new OpenPcAppListListener(this, v, pattern));
	}
	
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		// Queues "hh" in slot 3 and depends on onResume having built the link that udog selects.
		if (udog)
			linku.setPendingMsg3("hh");
		else
			link.setPendingMsg3("hh");

		return true;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// getUnicodeChar gives 0 for non-printing keys, so the 32 to 126 test lets through only
		// printable ASCII, e.g. 'a' is queued as "ca".
		char key = (char) event.getUnicodeChar();
		Log.d("KeyEvent", "" + keyCode);
		if (key >= 32 && key <= 126) {
			Log.i("if", "" + key);
			if (udog)
				linku.setPendingMsg1("c" + key);
			else
				link.setPendingMsg1("c" + key);
		}
		// The codes are Android's KEYCODE_ENTER (66), KEYCODE_DEL (67) and KEYCODE_SPACE (62).
		// Each sends an "a" code in slot 1 and a matching "b" code in slot 5, e.g. Enter gives
		// "a10" then "b10". Space is also printable, so it first queues "c " as well.
		if (keyCode == 66) {
			if (udog) {
				linku.setPendingMsg1("a" + 10);
				linku.setPendingMsg5("b" + 10);
			}
			else {
				link.setPendingMsg1("a" + 10);
				link.setPendingMsg5("b" + 10);
			}
		} else if (keyCode == 67) {
			if (udog) {
				linku.setPendingMsg1("a08");
				linku.setPendingMsg5("b08");
			}
			else {
				link.setPendingMsg1("a08");
				link.setPendingMsg5("b08");
			}
		} else if (keyCode == 62) {
			if (udog) {
				linku.setPendingMsg1("a" + 32);
				linku.setPendingMsg5("b" + 32);
			}
			else {
				link.setPendingMsg1("a" + 32);
				link.setPendingMsg5("b" + 32);
			}
		}
		// Returning the default result keeps system keys such as Back working.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		// getCharacters is null except for multi-character events; those fall back to the default
		// handling.
		String entrada = event.getCharacters();
		if (entrada == null)
			return super.onKeyMultiple(keyCode, repeatCount, event);
		// Text is sent when nothing was saved or when it does not contain the saved text. E.g.
		// saved "ola" then "ola mundo" is not sent, but "tchau" is. saveChar is then updated
		// either way.
		if (saveChar.equals("")) {
			if (udog)
				linku.setPendingMsg3("c" + event.getCharacters());
			else
				link.setPendingMsg3("c" + event.getCharacters());
			Log.d("PALAVRA 0", " " + saveChar);
		} else if (!entrada.contains(saveChar)) {
			Log.d("PALAVRA", " " + saveChar);
			if (udog)
				linku.setPendingMsg3("c" + event.getCharacters());
			else
				link.setPendingMsg3("c" + event.getCharacters());
		}
		saveChar = event.getCharacters();
		Log.d("KeyEvent M", event.getCharacters() + " " + saveChar);
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		if (udog)
			linku.setPendingMsg5("hf");
		else
			link.setPendingMsg5("hf");
	}

	@Override
	protected void onPause() {
		// Closes only the link that udog selects and clears it, so onResume builds a new one.
		if (udog) {
			if (linku != null) {
				linku.close();
				linku = null;
			}
		} else {
			if (link != null) {
				link.close();
				link = null;
			}
		}

		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Stays 10 when the preference is missing, or if reading it throws, since the exception is
		// swallowed.
		int progresso = 10;
		try {
			progresso = getSharedPreferences("maxRemote", MODE_PRIVATE).getInt(
					"atualizacao", 10);
		} catch (Exception e) {
		}

		if (link == null || linku == null) {
			final SharedPreferences prefs = this.getSharedPreferences("IDEndereco",
					MODE_PRIVATE);
			final SharedPreferences preferencias = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
			final SharedPreferences prefs1 = PreferenceManager.getDefaultSharedPreferences(this);
			// Reread on each resume, so a connection-type change in settings applies the next time
			// the screen returns.
			udog = prefs1.getBoolean("conexao_rapida", true);
			String endereco = prefs.getString("PrefEndereco", "");
			String porta = prefs.getString("PrefPorta", "");
			
			if (udog) { // Envia configuracao de acordo com as preferencias do usuario
				linku = new ComunicaUDP(endereco, porta, progresso);
				// The link runs on its own thread, and this thread must start before messages are
				// queued for it to send.
				new Thread(linku, "envio").start();
				// Sends mouse settings first: "x", the acceleration times 10, ",0.5F," and the
				// precision. With defaults "5" and "4" this gives "x50.0,0.5F,4".
				linku.setPendingMsg1("x" + Float.parseFloat(preferencias.getString("aceleracao","5"))*10 + ",0.5F," + preferencias.getString("precisao","4"));
			} else {
				link = new Comunica(endereco, porta, progresso);
				new Thread(link, "envio").start();
				link.setPendingMsg1("x" + Float.parseFloat(preferencias.getString("aceleracao","5"))*10 + ",0.5F," + preferencias.getString("precisao","4"));
			}
		}
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {

		// A confirmed single tap (not the first tap of a double tap) queues "he" in slot 1.
		if (udog)
			linku.setPendingMsg1("he");
		else
			link.setPendingMsg1("he");
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();

		// Pairs with activityStop in onStop, so analytics counts the time this screen is visible.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();

		EasyTracker.getInstance(this).activityStop(this);
	}
}
