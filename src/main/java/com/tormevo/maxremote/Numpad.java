package com.tormevo.maxremote;

import java.util.ArrayList;
import java.util.List;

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

/**
 * Numeric keypad screen. Key taps and hardware keys become text messages handed to link, which
 * here is always a Comunica with no UDP choice. link is opened in onResume and closed in onPause.
 */
public class Numpad extends Activity {

	Comunica link;
	ImageView teclado, microfone, mouse, numpadapagar, divisao, multiplicacao, subtracao, soma, decimal, enter;
	ImageView key7, key8, key9, key4, key5, key6, key1, key2, key3, key0, ponto,lista, listapc;
	InputMethodManager imm;
	CharSequence[] results = null;
	CharSequence[] choiceSequence = null;

	@SuppressWarnings("unused")
	Resources res = null;

	String saveChar = "";

	/** Metodo Que Realiza o Reconhecimento de Voz */
	final void startVoiceRecognitionActivity() {
		// Request code 999 must match the check in onActivityResult. Only one result is asked for.
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this
				.getClass().getPackage().getName());
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.falar));
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
		startActivityForResult(intent, 999);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 999 && resultCode == RESULT_OK) {
			// Pega a lista de palavras
			ArrayList<String> matches = data
					.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// "[dez]" becomes "dez ". If there were several results, they would stay joined by ",
			// ".
			String textMatchList = String.valueOf(matches).replace("[", "");
			textMatchList = textMatchList.replace("]", " ");
			// Posted to the main looper: the result comes before onResume, which builds the connection.
			new Handler().post(new NumpadCommandThread(this, textMatchList));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.numpad);

		// Define as variaveis
		teclado = (ImageView) findViewById(R.id.imTeclado);
		microfone = (ImageView) findViewById(R.id.imMicrofone);
		lista = (ImageView) findViewById(R.id.imLista);
		listapc = (ImageView) findViewById(R.id.imListaPC);
		mouse = (ImageView) findViewById(R.id.imMouse);

		// definindo as variaveis para o numpad
		numpadapagar = (ImageView) findViewById(R.id.imApagar);
		divisao = (ImageView) findViewById(R.id.imDividir);
		multiplicacao = (ImageView) findViewById(R.id.imMultiplicar);
		subtracao = (ImageView) findViewById(R.id.imMenos);
		key7 = (ImageView) findViewById(R.id.im7);
		key8 = (ImageView) findViewById(R.id.im8);
		key9 = (ImageView) findViewById(R.id.im9);
		soma = (ImageView) findViewById(R.id.imMais);
		key4 = (ImageView) findViewById(R.id.im4);
		key5 = (ImageView) findViewById(R.id.im5);
		key6 = (ImageView) findViewById(R.id.im6);
		decimal = (ImageView) findViewById(R.id.imponto);
		key1 = (ImageView) findViewById(R.id.im1);
		key2 = (ImageView) findViewById(R.id.im2);
		key3 = (ImageView) findViewById(R.id.im3);
		key0 = (ImageView) findViewById(R.id.imn0);
		ponto = (ImageView) findViewById(R.id.imvirgula);
		enter = (ImageView) findViewById(R.id.imEnter);

		final SharedPreferences prefs = getSharedPreferences("maxRemote", MODE_PRIVATE);
		// Pattern in ms, starting with a wait: 0 wait, n buzz, 25 pause, n buzz, 25 pause.
		// vibrar_remote must hold a whole number as text, or parseLong throws. One array is shared
		// by all the listeners.
		long[] pattern = new long[5];
		pattern[0] = 0;
		pattern[1] = Long.parseLong(prefs.getString("vibrar_remote", "0"));
		pattern[2] = 25;
		pattern[3] = Long.parseLong(prefs.getString("vibrar_remote", "0"));
		pattern[4] = 25;
		final Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);


		mouse.setOnClickListener(new OpenBasicInputNumpadListener(this, v, pattern));
		
		/** Codigo para Acao do Botao Numpad Apagar */
		numpadapagar.setOnClickListener(new SendA08B08Listener(this, v, pattern));
		
		/** Codigo Para Acao do Botao Numpad Divisao */
		divisao.setOnClickListener(new Numpad111ClickListener(this, v, pattern));
		
		/** Codigo Para acao do Botao Numpad Multiplicacao */
		multiplicacao.setOnClickListener(new Numpad106ClickListener(this, v, pattern));
		
		/* Codigo Para acao do Botao Numpad Subtracao*/
		subtracao.setOnClickListener(new Numpad45ClickListener(this, v, pattern));
		
		
		/** Codigo Para Acao do Botao Numpad 6*/
		key6.setOnClickListener(new Numpad54ClickListener(this, v, pattern));
		
		/** Codigo Para Acao do Botao Numpad 7*/
		key7.setOnClickListener(new Numpad55ClickListener(this, v, pattern));
		
		/** Codigo Para acao do Botao Numpad 8*/
		key8.setOnClickListener(new Numpad56ClickListener(this, v, pattern));
		
		/** Codigo Para Acao do Botao Numpad 9*/
		key9.setOnClickListener(new Numpad57ClickListener(this, v, pattern));
		
		/** Codigo para Acao do Botao Numpad Soma*/
		soma.setOnClickListener(new SendA107B107Listener(this, v, pattern));
		
		/** Codigo do Botao Numpad 3*/
		key3.setOnClickListener(new SendA51B51Listener(this, v, pattern));
		
		/** Codigo para Acao do Botao Numpad 4*/
		key4.setOnClickListener(new SendA52B52Listener(this, v, pattern));
		
		/** Codigo para Acao do Botao Numpad 5*/
		key5.setOnClickListener(new SendA53B53Listener(this, v, pattern));
		
		/** Codigo para Acao do Botao Numpad Decimal*/
		decimal.setOnClickListener(new SendA46B46Listener(this, v, pattern));
		
		/**Codigo para o Botao Numpad 1*/
		key1.setOnClickListener(new SendA49B49Listener(this, v, pattern));

		/**Codigo para o Botao Numpad 2*/
		key2.setOnClickListener(new SendA50B50Listener(this, v, pattern));

		/**Codigo para o Botao Numpad Enter*/
		enter.setOnClickListener(new SendA10B10Listener(this, v, pattern));
		
		/**Codigo para o Botao Numpad 0 */
		key0.setOnClickListener(new SendA48B48Listener(this, v, pattern));
		
		/**Codigo Para o Botao Numpad , */
		ponto.setOnClickListener(new SendA44B44Listener(this, v, pattern));

		// Codigo para Acao do Botao teclado
		teclado.setOnClickListener(new ToggleKeyboardListener(this, v, pattern));

		/* Codigo para teste do reconhecimento de Voz */
		PackageManager pm = getPackageManager();
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(
				RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		// An empty list means no app handles speech recognition, so the microphone is disabled and
		// a toast explains why.
		if (activities.size() != 0) {
			microfone.setOnClickListener(new NumpadActionListener(this, v, pattern));
		} else {
			microfone.setEnabled(false);
			Toast toast = Toast.makeText(this,
					"Oops - Reconhecimento de voz n\u00e3o suportado",
					Toast.LENGTH_LONG);
			toast.show();
		}
		
		// Acao Do Botao De Lista de itens
		lista.setOnClickListener(new OpenNumpadAppListListener(this, v, pattern));
		
		//Acao do Botao de Lista De Arquivos
		listapc.setOnClickListener(new NumpadAppsButtonListener(this, v, pattern));
	}


	/** Teclado fisico do aparelho, passa as teclas para o processamento 
	 * Teclas de Controle tambem sao enviadas */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Keys without a character give 0 and are skipped. Printable ASCII 32..126 goes out as "c"
		// plus the char, so space also sends "c " besides "a32" and "b32".
		char key = (char) event.getUnicodeChar();
		if (key >= 32 && key <= 126) {
			Log.i("if", "" + key);
			link.setPendingMsg1("c" + key);
		}
		// 66, 67 and 62 are KEYCODE_ENTER, KEYCODE_DEL and KEYCODE_SPACE. Each sends a matching
		// "a"/"b" pair, e.g. "a10"/"b10". Delete uses the literal "08", since "a" + 8 would give
		// "a8".
		if (keyCode == 66) {
			link.setPendingMsg1("a" + 10);
			link.setPendingMsg5("b" + 10);
		} else if (keyCode == 67) {
			link.setPendingMsg1("a08");
			link.setPendingMsg5("b08");
		} else if (keyCode == 62) {
			link.setPendingMsg1("a" + 32);
			link.setPendingMsg5("b" + 32);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
		// Text is sent only when nothing is saved yet, or when it does not contain the last text:
		// after "12", "123" is skipped and "45" is sent. saveChar is updated every time.
		String entrada = event.getCharacters();
		if (entrada == null)
			return super.onKeyMultiple(keyCode, repeatCount, event);
		if (saveChar.equals(""))
			link.setPendingMsg3("c" + event.getCharacters());
		else if (!entrada.contains(saveChar))
			link.setPendingMsg3("c" + event.getCharacters());

		saveChar = event.getCharacters();
		return true;
	}

	@Override
	protected void onPause() {
		// Clearing link after close lets onResume open a fresh connection.
		if (link != null) {
			link.close();
			link = null;
			Log.i("Life", "Destruiu " + link);
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// link is null after every onPause, so each resume opens a new connection with the saved
		// address and port. Unlike Navegador, no update interval is passed.
		if (link == null) {
			final SharedPreferences prefs = this.getSharedPreferences("IDEndereco",
					MODE_PRIVATE);
			String endereco = prefs.getString("PrefEndereco", "");
			String porta = prefs.getString("PrefPorta", "");

			link = new Comunica(endereco, porta);
			new Thread(link, "envio").start();

		}
	}

	@Override
	public void onStart() {
		super.onStart();

		// activityStart here pairs with activityStop in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();

		EasyTracker.getInstance(this).activityStop(this);
	}
}
