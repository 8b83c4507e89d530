/*
 * Turns touchpad gestures, key presses and voice results into short text commands, queued on one
 * of two senders, ComunicaUDP or Comunica, picked by Protocolo. onResume reads the
 * "conexao_rapida" preference and builds only the chosen sender from the stored address and port.
 * It starts the sender on a thread named "envio" and queues a settings message at once. onPause
 * closes that sender and sets it to null. Each sending handler below branches on Protocolo and
 * calls the matching sender directly, so it relies on onResume having run. Touch and click
 * listeners are separate classes that receive this activity.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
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
import android.view.GestureDetector;
import android.view.GestureDetector.OnDoubleTapListener;
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Tela de Entrada básica (touchpad e teclado).
 */
public class EntradaBasica extends Activity implements OnGestureListener,
		OnDoubleTapListener {

	ImageView teclado;
	ImageView microfone;
	ImageView lista;
	ImageView listaPC;

	LinearLayout telaEntradaBasica;
	LinearLayout barraDeRolagem;

	ImageView DirBotao;
	ImageView EsqBotao;
	ImageView MeioBotao;

	InputMethodManager MN;

	GestureDetector gestureDetector;

	/* true - ComunicaUDP, false - Comunica */
	boolean Protocolo = true;

	/**
	 * Only the sender matching Protocolo is created in onResume; the other one stays null.
	 */
	Comunica Comunicacao;
	ComunicaUDP ComunicacaoUDP;
	CharSequence[] listaApps = null;
	CharSequence[] valueApps = null;

	/* Recursos globais */
	Resources res = null;

	float SensibilidadeMouse = 1;

	int LastX = 0;
	int LastY = 0;
	int LastVVal = 0;
	int ClickCount = 0;
	int FingerCount = 0;
	int ClickCPos = 0;
	int ClickDPos = 0;
	int ScrollPos = 0;
	boolean Clicando = false;
	/**
	 * Last text seen by onKeyMultiple, used to drop repeated input; it starts empty, so the first
	 * such event is always sent.
	 */
	String TesteChar = "";

	/* Método para despachar a intenção de iniciar reconhecimento de voz. */
	final void dowVoiceRecognition() {
		// The request code 999 passed below must match the check in onActivityResult, which
		// collects the recognized text.
		Intent CallRecognizeIntent = new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

		/* Informe o pacote de chamada. */
		CallRecognizeIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
				getClass().getPackage().getName());

		/* Prompt a ser mostrado na tela. */
		CallRecognizeIntent.putExtra(RecognizerIntent.EXTRA_PROMPT,
				getString(R.string.falar));

		/* Modelo de linguagem: discurso livre. */
		CallRecognizeIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

		/* Número de resultados esperados. */
		CallRecognizeIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);

		/* Iniciar o reconhecimento de voz, e enviar o resultado. */
		startActivityForResult(CallRecognizeIntent, 999);
	}

	/* Receber o resultado do reconhecimento de voz. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled recognitions and other request codes fall through to super. The list's string
		// form is trimmed of brackets, so ["abrir"] becomes "abrir " with a trailing space.
		if (requestCode == 999 && resultCode == RESULT_OK) {
			/* Command Vector */
			ArrayList<String> ComandosDeVoz = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

			/* Obter o resultado. */
			String ComandoT = String.valueOf(ComandosDeVoz).replace("[", "")
					.replace("]", " ");

			// Posted to the main looper: the result comes before onResume, which builds the connection.
			new Handler().post(new EntradaBasicaCommandThread(this, ComandoT));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entrada_basica);
		teclado = (ImageView) findViewById(R.id.imTeclado);
		microfone = (ImageView) findViewById(R.id.imMicrofone);
		lista = (ImageView) findViewById(R.id.imLista);
		listaPC = (ImageView) findViewById(R.id.imListaPC);
		telaEntradaBasica = (LinearLayout) findViewById(R.id.TelaEntradaBasica);
		barraDeRolagem = (LinearLayout) findViewById(R.id.barradeRolagem);
		DirBotao = (ImageView) findViewById(R.id.botaoDireito);
		EsqBotao = (ImageView) findViewById(R.id.botaoEsquerdo);
		MeioBotao = (ImageView) findViewById(R.id.botaoMeio);
		SharedPreferences prefs_vibrar = this.getSharedPreferences("maxRemote",
				0);
		// Vibrator off/on pattern. Slot 0 stays 0, so it starts at once. Slots 1 and 3 hold the
		// "vibrar_remote" duration in ms, and slots 2 and 4 are 25 ms gaps, which gives two
		// buzzes. A stored value that isn't numeric makes parseLong throw here.
		long[] PreferenciaVibrar = new long[5];
		PreferenciaVibrar[1] = Long.parseLong(prefs_vibrar.getString(
				"vibrar_remote", "0"));
		PreferenciaVibrar[2] = 25;
		PreferenciaVibrar[3] = Long.parseLong(prefs_vibrar.getString(
				"vibrar_remote", "0"));
		PreferenciaVibrar[4] = 25;

		Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);

		SharedPreferences prefs;
		// The "IDEndereco" file holds the address and port read in onResume, and also the flag
		// that controls the mouse hint.
		prefs = getSharedPreferences("IDEndereco", Context.MODE_WORLD_READABLE);
		final SharedPreferences.Editor prefEditor = prefs.edit();

		// The hint shows while "exibirmensagemmouse2" reads 0. The neutral button's listener gets
		// an editor on this same file.
		if (prefs.getInt("exibirmensagemmouse2", 0) == 0) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle(R.string.dicas);
			builder.setMessage(R.string.mensagemmouse);
			builder.setPositiveButton("Ok",
					new EntradaBasicaCancelListener(this));
			builder.setNeutralButton(R.string.naoexibirnovamente,
					new MouseHintDismissListener(this, prefEditor));

			builder.show();
		}

		// Passing the activity as the listener also makes it the double-tap listener, so the
		// onDoubleTap, onSingleTapConfirmed and onLongPress callbacks below come from this
		// detector.
		gestureDetector = new GestureDetector(this, this);

		barraDeRolagem.setOnTouchListener(new ScrollTouchListener(this));
		telaEntradaBasica.setOnTouchListener(new GestureTouchListener(this));

		teclado.setOnClickListener(new ShowKeyboardClickListener(this, vibrator,
				PreferenciaVibrar));
		final PackageManager pm = getPackageManager();
		// The microphone is wired only if some installed activity handles ACTION_RECOGNIZE_SPEECH.
		// Otherwise it is disabled and a toast explains why.
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() != 0) {
			microfone.setOnClickListener(new VibrateButtonClickListener(this,
					vibrator, PreferenciaVibrar));
		} else {
			microfone.setEnabled(false);
			Toast.makeText(this,
					"Oops - Reconhecimento de voz não suportado",
					Toast.LENGTH_LONG).show();
		}

		lista.setOnClickListener(new EntradaBasicaAppListClickListener(this, vibrator,
				PreferenciaVibrar));
		listaPC.setOnClickListener(new EntradaBasicaPcAppListClickListener(this, vibrator,
				PreferenciaVibrar));

		DirBotao.setOnTouchListener(new KeyTouchListener(this, vibrator,
				PreferenciaVibrar));

		EsqBotao.setOnTouchListener(new EntradaBasicaTouchListener(this,
				vibrator, PreferenciaVibrar));

		MeioBotao.setOnTouchListener(new VibrateKeyTouchListener(this,
				vibrator, PreferenciaVibrar));
	}

	/* Obter distância entre dois toques (Ponto-zero - ponto-um) */
	final float spacing(MotionEvent event) {
		// Needs at least two pointers in the event, since getX(1) on a single-touch event throws.
		// For example, pointers at (0,0) and (3,4) give 5.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}

	/**
	 * A double tap queues "hh" through slot 2, a confirmed single tap queues "he" through slot 1,
	 * and a long press queues "hf" through slot 5.
	 */
	@Override
	public boolean onDoubleTap(MotionEvent e) {
		if (Protocolo) {
			ComunicacaoUDP.setPendingMsg2("hh");
		} else {
			Comunicacao.setPendingMsg2("hh");
		}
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
		// Printable ASCII from 0x20 to 0x7e is sent as "c" plus the character, so 'a' becomes
		// "ca".
		char ch = (char) event.getUnicodeChar();
		if (ch >= 0x20 && ch <= 0x7e) {
			if (Protocolo) {
				ComunicacaoUDP.setPendingMsg1("c" + ch);
			} else {
				Comunicacao.setPendingMsg1("c" + ch);
			}
		}

		// KEYCODE_ENTER (66), KEYCODE_DEL (67) and KEYCODE_SPACE (62) each send a press "a" plus a
		// code in slot 1 and a release "b" plus the same code in slot 5. Space also passes the
		// printable check above, so slot 1 receives "c " and then "a32" in turn.
		if (keyCode == 66) {
			if (Protocolo) {
				ComunicacaoUDP.setPendingMsg1("a10");
				ComunicacaoUDP.setPendingMsg5("b10");
			} else {
				Comunicacao.setPendingMsg1("a10");
				Comunicacao.setPendingMsg5("b10");
			}
		} else if (keyCode == 67) {
			if (Protocolo) {
				ComunicacaoUDP.setPendingMsg1("a08");
				ComunicacaoUDP.setPendingMsg5("b08");
			} else {
				Comunicacao.setPendingMsg1("a08");
				Comunicacao.setPendingMsg5("b08");
			}
		} else if (keyCode == 62) {
			if (Protocolo) {
				ComunicacaoUDP.setPendingMsg1("a32");
				ComunicacaoUDP.setPendingMsg5("b32");
			} else {
				Comunicacao.setPendingMsg1("a32");
				Comunicacao.setPendingMsg5("b32");
			}
		}

		// Returning super keeps default handling, such as the back key.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		// Events without text fall back to super. Text that contains the previous text is not
		// sent: after "ab", an event with "abc" is dropped, while "xy" is sent as "cxy".
		String tst = event.getCharacters();
		if (tst == null)
			return super.onKeyMultiple(keyCode, repeatCount, event);
		if (TesteChar.equals("")) {
			if (Protocolo) {
				ComunicacaoUDP.setPendingMsg2("c" + event.getCharacters());
			} else {
				Comunicacao.setPendingMsg2("c" + event.getCharacters());
			}
		} else {
			if (tst.contains(TesteChar)) {

			} else {
				if (Protocolo) {
					ComunicacaoUDP.setPendingMsg2("c" + event.getCharacters());
				} else {
					Comunicacao.setPendingMsg2("c" + event.getCharacters());
				}
			}
		}
		TesteChar = event.getCharacters();
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		// Skipped while Clicando is true.
		if (Clicando == false) {
			if (Protocolo) {
				ComunicacaoUDP.setPendingMsg5("hf");
			} else {
				Comunicacao.setPendingMsg5("hf");
			}
		}
	}

	@Override
	protected void onPause() {
		// Nulling the closed sender lets onResume build a fresh one on return.
		if (Protocolo) {
			if (ComunicacaoUDP != null) {
				ComunicacaoUDP.close();
				ComunicacaoUDP = null;
			}
		} else {
			if (Comunicacao != null) {
				Comunicacao.close();
				Comunicacao = null;
			}
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// If reading fails, for example because the key holds a non-int, the default of 10 stays
		// and is passed to the sender as its third argument.
		int atualizacao = 10;
		try {
			SharedPreferences Speed = this.getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
			atualizacao = Speed.getInt("atualizacao", 10);
		} catch (Exception e) {
		}

		
		if (Comunicacao == null || ComunicacaoUDP == null) {
			SharedPreferences maxPrefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			SharedPreferences prefs = this.getSharedPreferences("IDEndereco",
					0);

			// This is read again on each resume, so a protocol change in settings takes effect the
			// next time the screen returns.
			Protocolo = maxPrefs.getBoolean("conexao_rapida", true);

			if (Protocolo) {
				ComunicacaoUDP = new ComunicaUDP(prefs.getString(
						"PrefEndereco", ""), prefs.getString("PrefPorta", ""),
						atualizacao);
				new Thread(ComunicacaoUDP, "envio").start();
				SharedPreferences prefs_enviar = this.getSharedPreferences(
						"maxRemote", 0);
				float aceleracao = Float.parseFloat(prefs_enviar.getString(
						"aceleracao", "5"));
				String VenValComp = "0.5F";
				int VenValInt = Integer.parseInt(prefs_enviar.getString(
						"precisao", "4"));
				// With the defaults, "aceleracao" "5" gives 50.0 and "precisao" "4" gives 20,
				// which yields "x50.0,0.5F,20". It is queued on slot 1 right after the thread
				// starts.
				String strCompl = "x" + aceleracao * 10.0F + ","
						+ VenValComp + "," + VenValInt * 5;
				ComunicacaoUDP.setPendingMsg1(strCompl);
			}

			else {
				Comunicacao = new Comunica(prefs.getString("PrefEndereco", ""),
						prefs.getString("PrefPorta", ""), atualizacao);
				new Thread(Comunicacao, "envio").start();
				SharedPreferences prefs_enviar = this.getSharedPreferences(
						"maxRemote", 0);
				float aceleracao = Float.parseFloat(prefs_enviar.getString(
						"aceleracao", "5"));
				String VenValComp = "0.5F";
				int VenValInt = Integer.parseInt(prefs_enviar.getString(
						"precisao", "4"));
				String strCompl = "x" + aceleracao * 10.0F + ","
						+ VenValComp + "," + VenValInt * 5;
				Comunicacao.setPendingMsg1(strCompl);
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
		if (Protocolo) {
			ComunicacaoUDP.setPendingMsg1("he");
		} else {
			Comunicacao.setPendingMsg1("he");
		}
		return true;
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {

		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
