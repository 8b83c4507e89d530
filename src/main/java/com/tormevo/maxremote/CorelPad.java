/*
 * Controls a drawing program on a computer from a grid of icon buttons, the soft keyboard and
 * speech input. onCreate binds the buttons and gives each one a listener built with this activity,
 * the vibrator and a vibration pattern. Keyboard events become short text commands placed in the
 * pending slots of a Comunica sender. The sender is created and started on its own thread in
 * onResume and closed in onPause, so commands only go out while the activity is in the foreground.
 * Speech results return through onActivityResult and are handed to a command runnable on the main
 * thread.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.List;

public class CorelPad extends Activity
{
	// Botões da tela
	ImageView teclado, microfone, lista, listaPC, mouse, desfazer, seta, repetir, selecionar, pincelDeReparacao, borracha, pincel, historico, texto, carimbo, gradiente, contaGotas, cortar, lupa;

	// Conexão
	Comunica conexao;

	CharSequence[] unusedCharsA = null;
	CharSequence[] unusedCharsB = null;
	Resources resources = null;

	// Variável para acesso ao teclado
	InputMethodManager inputMethodManager;

	/********************
	 * Definição dos botões
	 ********************/
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);
		// Reuses the pspad layout; several of its icons are swapped below to show this program's
		// tools.
		setContentView(R.layout.pspad);

		// Ligação ao layout
		teclado = (ImageView) findViewById(R.id.imTeclado);
		microfone = (ImageView) findViewById(R.id.imMicrofone);
		lista = (ImageView) findViewById(R.id.imLista);
		listaPC = (ImageView) findViewById(R.id.imListaPC);
		mouse = (ImageView) findViewById(R.id.imMouse);

		desfazer = (ImageView) findViewById(R.id.imDesfazer);
		seta = (ImageView) findViewById(R.id.imSeta);
		repetir = (ImageView) findViewById(R.id.imRefazer);
		selecionar = (ImageView) findViewById(R.id.imSelecionar);
		pincelDeReparacao = (ImageView) findViewById(R.id.imPincelReparacao);
		borracha = (ImageView) findViewById(R.id.imborracha);
		pincel = (ImageView) findViewById(R.id.imPincel);
		historico = (ImageView) findViewById(R.id.imHistorico);
		texto = (ImageView) findViewById(R.id.imTexto);
		carimbo = (ImageView) findViewById(R.id.imCarimbo);
		gradiente = (ImageView) findViewById(R.id.imGradiente);
		contaGotas = (ImageView) findViewById(R.id.imContaGotas);
		cortar = (ImageView) findViewById(R.id.imCortar);
		lupa = (ImageView) findViewById(R.id.imLupa);

		// Altera os ícones de alguns botões
		selecionar.setImageResource(R.drawable.formaretangulo);
		pincelDeReparacao.setImageResource(R.drawable.elipse);
		carimbo.setImageResource(R.drawable.ferramentaforma);
		contaGotas.setImageResource(R.drawable.baldedetinta);
		cortar.setImageResource(R.drawable.maolivre);

		// Ajusta a vibração
		SharedPreferences prefs = getSharedPreferences("maxRemote",MODE_PRIVATE);
		// Read as a Vibrator pattern of off and on times in milliseconds, starting with a delay.
		// Indices 1 and 3 take the user's intensity, so a stored "40" gives two 40 ms pulses 25 ms
		// apart, and the default "0" gives none.
		long pattern[] = { 0, 0, 25, 0, 25 };
		// The intensity is stored as text, so a non-numeric value makes parseLong throw and
		// onCreate fail. It is read from the "maxRemote" file, not from the "IDEndereco" file that
		// holds the address.
		pattern[1] = Long.parseLong(prefs.getString("vibrar_remote", "0"));
		pattern[3] = Long.parseLong(prefs.getString("vibrar_remote", "0"));
		final Vibrator systemService = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		// Chama a classe do item
		mouse.setOnClickListener(new CorelPadEntradaClickListener(this,systemService, pattern));
		desfazer.setOnClickListener(new CorelPadPressE15Listener(this,systemService, pattern));
		seta.setOnClickListener(new CorelPadPressE43Listener(this,systemService, pattern));
		repetir.setOnClickListener(new CorelPadPressE42Listener(this,systemService, pattern));
		selecionar.setOnClickListener(new CorelPadPress117Listener(this,systemService, pattern));
		pincelDeReparacao.setOnClickListener(new CorelPadPress118Listener(this,systemService, pattern));
		borracha.setOnClickListener(new CorelPadPress88Listener(this,systemService, pattern));
		pincel.setOnClickListener(new CorelPadPressE44Listener(this,systemService, pattern));
		historico.setOnClickListener(new CorelPadPress73Listener(this,systemService, pattern));
		texto.setOnClickListener(new PadButtonListener(this,systemService, pattern));
		carimbo.setOnClickListener(new CorelPadKeyListener(this,systemService, pattern));
		gradiente.setOnClickListener(new CorelPadPress122Listener(this,systemService, pattern));
		contaGotas.setOnClickListener(new CorelPadPressE45Listener(this,systemService, pattern));
		cortar.setOnClickListener(new CorelPadPress116Listener(this,systemService, pattern));
		lupa.setOnClickListener(new CorelPadPress90Listener(this,systemService, pattern));
		teclado.setOnClickListener(new CorelPadToggleInputListener(this,systemService, pattern));

		// Deactivate voice if the device don´t support it
		PackageManager pm = getPackageManager();
		// Asks for any activity that handles speech recognition. If there is none, the microphone
		// is disabled and a toast with duration value 1 (long) explains why.
		List activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() != 0) 
		{
			microfone.setOnClickListener(new CorelPadRunListener(this,systemService, pattern));
		} else 
		{
			microfone.setEnabled(false);
			Toast.makeText(this,"Oops - Reconhecimento de voz não suportado",1).show();
		}
		lista.setOnClickListener(new CorelPadAppsMenuListener(this,systemService, pattern));
		listaPC.setOnClickListener(new CorelPadPcAppsMenuListener(this,systemService, pattern));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// 999 must match the request code passed in startSpeechRecognition.
		if (requestCode == 999 && resultCode == RESULT_OK) 
		{
			// The results list prints as "[phrase]"; dropping "[" and turning "]" into a space
			// leaves "phrase " with a trailing space. EXTRA_MAX_RESULTS of 1 keeps the result to a
			// single phrase.
			String texto = String.valueOf(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS));
			texto = texto.replace("[", "");
			texto = texto.replace("]", " ");
			// Posted to the main looper: the result comes before onResume, which builds the connection.
			new Handler().post(new CorelPadCommandThread(this,texto));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Launches the speech recognizer with a free-form model; the recognized text comes back in
	 * onActivityResult under request code 999.
	 */
	final void startSpeechRecognition() 
	{
		final Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		i.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getClass().getPackage().getName());
		i.putExtra(RecognizerIntent.EXTRA_PROMPT,getString(R.string.falar));
		i.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		i.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
		startActivityForResult(i, 999);
	}

	/********************
	 * Entrada de letra
	 ********************/
	public boolean onKeyDown(int keyCode, KeyEvent msg) 
	{
		// getUnicodeChar is 0 for keys with no character, and only printable ASCII from 32 to 126
		// becomes a "c" command; for example, typing k sends "ck".
		char letra = (char) msg.getUnicodeChar();
		if (letra >= 32 && letra <= 126) 
		{
			conexao.setPendingMsg1("c" + letra);
		}
		// Enter, Delete and Space send a press in slot 1 and a release in slot 5, each carrying
		// its decimal ASCII code (10, 8 or 32). For Space, "c " set above is replaced by "a32" in
		// slot 1, so only the press and the release go out. The sender drains slot 1 before slot
		// 5, so the press comes first.
		if (keyCode == KeyEvent.KEYCODE_ENTER) 
		{
			conexao.setPendingMsg1("a10");
			conexao.setPendingMsg5("b10");
		}
		else if (keyCode == KeyEvent.KEYCODE_DEL) 
		{
			conexao.setPendingMsg1("a08");
			conexao.setPendingMsg5("b08");
		}
		else if (keyCode == KeyEvent.KEYCODE_SPACE) 
		{
			conexao.setPendingMsg1("a32");
			conexao.setPendingMsg5("b32");  
		}
		return super.onKeyDown(keyCode, msg);
	}

	/********************
	 * Versão melhorada de entrada de letra
	 ********************/
	String parametro = "";
	/**
	 * Handles multi-character events, where getCharacters carries the text, and sends that text as
	 * one "c" command in slot 2. A text that contains the previous one is skipped: after "ola", a
	 * following "ola mundo" is not sent, but a following "x" is. Each non-null text is stored in
	 * parametro, and returning true marks the event as handled.
	 */
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) 
	{
		String textoRecebido = event.getCharacters();
		if (textoRecebido == null)
			return super.onKeyMultiple(keyCode, repeatCount, event);
		if (parametro.equals("")) 
		{
			conexao.setPendingMsg2("c" + event.getCharacters());
		} 
		else if (!textoRecebido.contains(parametro)) 
		{
			conexao.setPendingMsg2("c" + event.getCharacters());
		}
		parametro = event.getCharacters();
		return true;
	}

	/********************
	 * Método que fecha a conexão. Método chamado quando o usuário pressiona o botão Home para outro aplicativo
	 ********************/
	@Override
	protected void onPause() 
	{
		// Closing ends the sender's loop. Setting the field to null lets onResume build a fresh
		// sender and thread, since a closed sender no longer sends.
		if (conexao != null) 
		{
			conexao.close();
			conexao = null;
		}
		super.onPause();
	}

	/********************
	 * Método que inicia a conexão. Método que retorna para o aplicativo
	 ********************/
	@Override
	protected void onResume() 
	{
		super.onResume();
		// The null check keeps a second sender thread from starting when onResume runs while a
		// sender already exists.
		if (conexao == null) 
		{
			// Resgata configuração do host
			SharedPreferences prefs = getSharedPreferences("IDEndereco",MODE_PRIVATE);
			// Host and port are read on every resume, so changes made elsewhere take effect on
			// return. With the empty defaults the port cannot be parsed, so run() never connects.
			// The two-argument constructor sets a 10 ms send interval.
			conexao = new Comunica(prefs.getString("PrefEndereco", ""),prefs.getString("PrefPorta", ""));
			(new Thread(conexao, "envio")).start();
		}
	}
	@Override
	public void onStart()
	{
		super.onStart();
		// Pairs with activityStop in onStop, so each visible period of the screen is tracked once.
		EasyTracker.getInstance(this).activityStart(this);
	}
	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
