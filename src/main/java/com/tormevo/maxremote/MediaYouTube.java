/*
 * Remote-control screen that turns button taps, voice input and typed keys into command strings
 * for a Comunica connection. onCreate binds each ImageView to its own listener object, and all of
 * them share one Vibrator and one vibration pattern. onResume builds Comunica from the
 * "IDEndereco" preferences and runs it on a thread named "envio". onPause closes and drops it, so
 * every resume opens a fresh connection. The key handlers write into the connection's pending
 * message slots, so they rely on onResume having created it.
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

public class MediaYouTube extends Activity {
	
	// Variavel de Conexão
	Comunica conexao;
	
	// Declaração de Componentes
	
	ImageView microfone;
	ImageView lista;
	ImageView listapc;
	ImageView teclado;
	ImageView mouse;
	ImageView volumemenos;
	ImageView volumemudo;
	ImageView volumemais;
	ImageView anterior;
	ImageView play;
	ImageView proximo;
	ImageView voltar;
	ImageView normal;
	ImageView avancar;
	ImageView repetir;
	ImageView telacheia;
	ImageView fechar;
	CharSequence[] choices = null;
	CharSequence[] choiceValues = null;
	Resources resources = null;
	InputMethodManager inputMethodManager;
	
	/**
	 * Holds the text of the last multi-character key event, which onKeyMultiple compares against
	 * to skip text already sent. It starts empty, so the first text is always sent. onKeyDown
	 * declares a local char with the same name that hides this field.
	 */
	String pressionado = "";

	// Metodo que inicia a funcao de voz
		final void startVoiceRecognition() {
			// Builds a free-form speech request that asks for a single result and starts it with
			// request code 999. onActivityResult checks that same code before reading the text.
			// The calling package is taken from this class's own package.
			Intent intent = new Intent(
					RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
			intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
					this.getClass().getPackage().getName());

			// Mensagem para Confirmar a Prontidão para Reconhecer a Voz
			intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.falar));
			intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
					RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

			// Reconhecimento de apenas uma Expressão
			intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);

			// Iniciar a atividade de reconhecimento
			startActivityForResult(intent, 999);
		}

		// Metodo que será chamado após o Reconhecimento de Voz

		@Override
		protected void onActivityResult(int requestCode, int resultCode,
				Intent data) {
			// Testando para verificar se o Resultado do Evento é igual à constante de Todo
			// Resultado

			if (requestCode == 999 && resultCode == RESULT_OK) {
				// Obter todos os resultados reconhecidos

				ArrayList<String> resultado = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				// Remover os colchetes da lista de resultados
				String primeiro_resultado = String.valueOf(resultado).replace("[", "");
				// The result list is turned into text through its toString form and the brackets
				// are stripped: "[" is removed and "]" becomes a space. For example, a list
				// holding "play" gives "[play]", then "play]", then "play ".
				primeiro_resultado = String.valueOf(primeiro_resultado).replace("]", " ");

				// Posted to the main looper: the result comes before onResume, which builds the connection.
				CommandSenderThread comunicaservidor = new CommandSenderThread(this, primeiro_resultado);
				// new Handler() binds to the looper of the calling thread, which is the main
				// thread here. CommandSenderThread's run therefore executes on the main thread as
				// a posted task rather than on a thread of its own.
				new Handler().post(comunicaservidor);

			}
			// The superclass is called for every request code and result, including cancelled
			// recognitions, which send nothing.
			super.onActivityResult(requestCode, resultCode, data);
		}
	
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.media_youtube);
		
		// mapeamento dos componentes
		
		teclado = (ImageView)findViewById(R.id.imTeclado);
		microfone = (ImageView)findViewById(R.id.imMicrofone);
		lista = (ImageView)findViewById(R.id.imLista);
		listapc = (ImageView)findViewById(R.id.imListaPC);
		mouse = (ImageView)findViewById(R.id.imMouse);
		volumemenos = (ImageView)findViewById(R.id.imVolumeMenos);
		volumemudo = (ImageView)findViewById(R.id.imVolumeMudo);
		volumemais = (ImageView)findViewById(R.id.imVolumeMais);
		anterior = (ImageView)findViewById(R.id.imanterior);
		play = (ImageView)findViewById(R.id.implay);
		proximo = (ImageView)findViewById(R.id.imProximo);
		voltar = (ImageView)findViewById(R.id.imVoltar);
		normal = (ImageView)findViewById(R.id.imNormal);
		avancar = (ImageView)findViewById(R.id.imAvancar);
		repetir = (ImageView)findViewById(R.id.imRepetir);
		telacheia = (ImageView)findViewById(R.id.imTelaCheia);
		fechar = (ImageView)findViewById(R.id.imFecharYouTube);
		
	    // Mensagem de instrução
		CharSequence menssagem = getString(R.string.youtubemenssagem);
		int duracao = Toast.LENGTH_LONG;
		Toast toast = Toast.makeText(MediaYouTube.this, menssagem, duracao);
		toast.show();
		
		// Obter Preferencia a Ser Usada
	    SharedPreferences idPref = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);
	    
	    // The vibration length is stored as a string with default "0". A value that is not a whole
	    // number makes Long.parseLong throw NumberFormatException, and onCreate fails.
	    long vibrar = Long.parseLong(idPref.getString("vibrar_remote","0"));
	    
	    // Vibrator patterns alternate wait and buzz times in milliseconds: no wait, buzz vibrar,
	    // pause 25, buzz vibrar, pause 25. With vibrar 40 this gives two 40 ms pulses 25 ms apart;
	    // with the default 0 nothing is felt.
	    long [] pattern= {0, vibrar, 25, vibrar,25};
	    
	    Vibrator rr = (Vibrator) getSystemService(VIBRATOR_SERVICE);
	       
		  // Each button gets its own listener instance, but all of them share the same Vibrator
		  // and the same pattern array, so changing one array element would affect every button.
		  mouse.setOnClickListener(new YouTubeStartBasicListener(this, rr, pattern));

		  volumemenos.setOnClickListener(new YouTubePairCommandThirdListener(this, rr, pattern));

		  volumemudo.setOnClickListener(new YouTubePairCommandFourthListener(this, rr, pattern));

		  volumemais.setOnClickListener(new YouTubePairCommandFifthListener(this, rr, pattern));

		  anterior.setOnClickListener(new VibrateButton08Listener(this, rr, pattern));
		  
		  play.setOnClickListener(new VibrateButton32Listener(this, rr, pattern));

		  proximo.setOnClickListener(new VibrateButton35Listener(this, rr, pattern));

		  voltar.setOnClickListener(new VibrateButton37Listener(this, rr, pattern));

		  normal.setOnClickListener(new VibrateButton27Listener(this, rr, pattern));

		  avancar.setOnClickListener(new YouTubePairCommandListener(this, rr, pattern));

		  repetir.setOnClickListener(new YouTubeSingleCommandListener(this, rr, pattern));

		  telacheia.setOnClickListener(new YouTubePairCommandAltListener(this, rr, pattern));

		  fechar.setOnClickListener(new YouTubeSingleCommandAltListener(this, rr, pattern));

		  teclado.setOnClickListener(new YouTubeSoftKeyboardListener(this, rr, pattern));

		// Verificação do reconhecimento de voz - SUPORTADO OU NAO

		PackageManager packagemanager = getPackageManager();
		// Asks the package manager which activities handle speech recognition. The microphone only
		// gets a listener when at least one such activity exists; otherwise it is disabled and a
		// toast explains why.
		List<ResolveInfo> listaatividades = packagemanager
				.queryIntentActivities(new Intent(
						RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);

		if (listaatividades.size() != 0) {
			microfone.setOnClickListener(new YouTubeRefreshListener(this, rr, pattern));

		} else {
			microfone.setEnabled(false);
			Toast.makeText(this, "Oops - Reconhecimento de voz não suportado", Toast.LENGTH_LONG).show();
		}

		lista.setOnClickListener(new YouTubeAppListListener(this, rr, pattern));

		listapc.setOnClickListener(new YouTubePcAppListListener(this, rr, pattern));
}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) { // Função para verificar quais teclas foram pressionadas
		// getUnicodeChar gives 0 for keys that produce no character, and 0 falls outside the 32 to
		// 126 printable ASCII range tested below.
		char pressionado = (char) event.getUnicodeChar();
		
		// Input de Digitação Normal do Usuário  - Qualquer Botão
		if (pressionado >= 32 && pressionado <= 126){
			Log.i("if", "" + (char)pressionado);
			// Each printable character goes to slot 1 as "c" plus the character, for example "cA".
			// Space (code 32) passes this test and also matches KEYCODE_SPACE below, so
			// setPendingMsg1 is called first with "c " and then with "a32".
			conexao.setPendingMsg1("c" + (char)pressionado);
		}
	    
	    // Botão de Enter
	    if(keyCode == KeyEvent.KEYCODE_ENTER){
	    	// Enter, Delete and Space each set two slots: an "a" code on slot 1 and the matching
	    	// "b" code on slot 5. These calls come after any character message set above.
	    	conexao.setPendingMsg1("a10");
	    	conexao.setPendingMsg5("b10");
	    } 
	    // Botão de Apagar - BackSpace
	    else if (keyCode == KeyEvent.KEYCODE_DEL){
	    	conexao.setPendingMsg1("a08");
	    	conexao.setPendingMsg5("b08");
	    }
	    // Barra de Espaço
	    else if(keyCode == KeyEvent.KEYCODE_SPACE){
	        conexao.setPendingMsg1("a32");
	        conexao.setPendingMsg5("b32");
	    }
	    // Returning the superclass result keeps the default key handling, such as Back closing the
	    // activity.
	    return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event){
		
		// getCharacters is non-null only for ACTION_MULTIPLE events with KEYCODE_UNKNOWN that
		// carry a string of characters.
		String proximo = event.getCharacters();
		if (proximo == null) {
			return super.onKeyMultiple(keyCode, repeatCount, event);
		}
		
		if(pressionado.equals("")){
    		conexao.setPendingMsg2("c" + event.getCharacters());
    	}else{
    		// After the first text, a new string is sent only when it does not contain the
    		// previous one. For example, after "ab", the text "abc" is skipped while "x" is sent.
    		// Either way the field is updated to the new text, and the next event is compared
    		// against that.
    		if(!proximo.contains(pressionado)){
    			conexao.setPendingMsg2("c" + event.getCharacters());
    		}
    	}
    	
    	pressionado = event.getCharacters();

	    // Text is always consumed; only a repeated key, which has no text, reaches super.
	    return true;
	}
	
	@Override
	protected void onPause() {
	    if (conexao!=null){
	    	// Closing on every pause and nulling the field lets onResume open a new connection.
	    	// The log line runs after the null assignment, so it always prints null.
	    	conexao.close();
	    	conexao = null;
	    	Log.i("Life","Destruiu "+ conexao);
	    }
	    super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The null check stops a second resume without a pause from starting another sender.
		// Address and port are read from "IDEndereco" as strings, and both are empty when never
		// saved.
		if (conexao == null){
	    	SharedPreferences sharedpreferences = getSharedPreferences(
	    	        "IDEndereco", Context.MODE_PRIVATE);
	    	conexao = new Comunica(sharedpreferences.getString("PrefEndereco", ""), sharedpreferences.getString("PrefPorta", ""));
	        new Thread(conexao, "envio").start();
	    } 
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
