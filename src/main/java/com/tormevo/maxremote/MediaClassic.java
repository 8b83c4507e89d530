/*
 * Runs a media remote screen that reads no vibration settings. onCreate reuses the media layout,
 * swaps the repeat and shuffle images, and wires the buttons to listener objects built from this
 * activity alone. A Comunica connection is built in onResume from the saved address and port and
 * run on its own thread, then closed and cleared in onPause. Key events become short text messages
 * queued on that connection. A speech result is handed to a Handler as a ClassicSendCommandThread
 * carrying the recognized text.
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
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MediaClassic extends Activity {

    Comunica conexao;
    ImageView imTeclado;
    ImageView imMicrofone;
    ImageView imLista;
    ImageView imListaPC;
    ImageView imMouse;

    ImageView imVolumeMenos;
    ImageView imVolumeMudo;
    ImageView imVolumeMais;
    ImageView imAnterior;
    ImageView imPlay;
    ImageView imProximo;
    ImageView imVoltar;
    ImageView imNormal;
    ImageView imAvancar;
    ImageView imStop;
    ImageView imRepetir;
    ImageView imAleatorio;
    ImageView imLegenda;
    ImageView imTelaCheia;

    InputMethodManager inputMethod;
    CharSequence entries[] = null;
    CharSequence values[] = null;
    Resources resources = null;
    /**
     * Previous onKeyMultiple text, used to skip any new text that contains it.
     */
    String tempo = "";

    /**
     * Starts speech recognition for a single free-form result. Request code 999 ties the answer
     * back to onActivityResult.
     */
    final void startVoiceRecognition() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getClass().getPackage().getName());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.falar));
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
        startActivityForResult(intent, 999);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 999 && resultCode == RESULT_OK) {

            ArrayList<String> textMatchList =
                    data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

            // Strips the brackets from the list's string form, turning the closing one into a
            // space. One recognized phrase, [next], becomes "next ", which the
            // ClassicSendCommandThread receives.
            String comando = String.valueOf(textMatchList).replace("[", "").replace("]", " ");
            // Posted to the main looper: the result comes before onResume, which builds the connection.
            new Handler().post(new ClassicSendCommandThread(this, comando));

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.media);

        imTeclado = (ImageView) findViewById(R.id.imTeclado);
        imMicrofone = (ImageView) findViewById(R.id.imMicrofone);
        imLista = (ImageView) findViewById(R.id.imLista);
        imListaPC = (ImageView) findViewById(R.id.imListaPC);
        imMouse = (ImageView) findViewById(R.id.imMouse);

        imVolumeMenos = (ImageView) findViewById(R.id.imVolumeMenos);
        imVolumeMudo = (ImageView) findViewById(R.id.imVolumeMudo);
        imVolumeMais = (ImageView) findViewById(R.id.imVolumeMais);
        imAnterior = (ImageView) findViewById(R.id.imanterior);
        imPlay = (ImageView) findViewById(R.id.implay);
        imProximo = (ImageView) findViewById(R.id.imProximo);
        imVoltar = (ImageView) findViewById(R.id.imVoltar);
        imNormal = (ImageView) findViewById(R.id.imNormal);
        imAvancar = (ImageView) findViewById(R.id.imAvancar);
        imStop = (ImageView) findViewById(R.id.imStop);
        imRepetir = (ImageView) findViewById(R.id.imRepetir);
        imAleatorio = (ImageView) findViewById(R.id.imAleatorio);
        imTelaCheia = (ImageView) findViewById(R.id.imTelaCheia);
        imLegenda = (ImageView) findViewById(R.id.imLegenda);

        // The shared media layout is kept; only the repeat and shuffle images change for this
        // screen.
        imRepetir.setImageResource(R.drawable.repeatmc);
        imAleatorio.setImageResource(R.drawable.shufflemc);


        // Each listener gets only this activity, since this screen has no vibrator or pattern to
        // pass on.
        imMouse.setOnClickListener(new OpenBasicInputClassicListener(this));
        imVolumeMenos.setOnClickListener(new SendCommand40Listener(this));
        imVolumeMudo.setOnClickListener(new SendE37Listener(this));
        imVolumeMais.setOnClickListener(new SendCommand38Listener(this));
        imAnterior.setOnClickListener(new SendCommand33Listener(this));
        imPlay.setOnClickListener(new SendCommand32Listener(this));
        imProximo.setOnClickListener(new SendCommand34Listener(this));
        imVoltar.setOnClickListener(new SendE38Listener(this));
        imNormal.setOnClickListener(new SendE40Listener(this));
        imAvancar.setOnClickListener(new SendE39Listener(this));
        imStop.setOnClickListener(new SendCommand46Listener(this));
        imRepetir.setOnClickListener(new SendCommand37Listener(this));
        imAleatorio.setOnClickListener(new SendCommand39Listener(this));
        imTelaCheia.setOnClickListener(new SendE41Listener(this));
        imLegenda.setOnClickListener(new SendCommand87Listener(this));


        imTeclado.setOnClickListener(new ToggleSoftInputListener(this));
        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // With no speech recognizer available, the microphone is disabled and left without a
        // listener, and a long toast reports that voice recognition is unsupported.
        if (activities.size() == 0) {
            imMicrofone.setEnabled(false);
            Toast toast = Toast.makeText(this, "Oops - Reconhecimento de voz não suportado",
                    Toast.LENGTH_LONG);
            toast.show();

        } else {

            imMicrofone.setOnClickListener(new MediaActionListener(this));

        }

        imLista.setOnClickListener(new ClassicAppListClickListener(this));
        imListaPC.setOnClickListener(new ClassicPcAppListClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        char unicode;
        unicode = (char) event.getUnicodeChar();
        // Printable ASCII from 32 to 126 goes out as "c" followed by the character, so typing x
        // sends "cx". Other values, including 0 from non-printing keys, are not sent here.
        if(unicode >= 32 && unicode <= 126) {
            Log.i("if", unicode+"");
            conexao.setPendingMsg1("c" + unicode);
        }
        if(keyCode == KeyEvent.KEYCODE_ENTER) {
            // "a" + 10 appends the int's decimal text, giving "a10" and "b10", the same strings as
            // a quoted "10". Delete keeps the quoted "08" because 08 is not a valid Java int
            // literal.
            conexao.setPendingMsg1("a" + 10);conexao.setPendingMsg5("b" + 10);
        }
        else if(keyCode == KeyEvent.KEYCODE_DEL) {
            conexao.setPendingMsg1("a" + "08");conexao.setPendingMsg5("b" + "08");
        }
        else if(keyCode == KeyEvent.KEYCODE_SPACE) {
            // Space also passed the printable check above, so it yields "c " as well as "a32" and
            // "b32".
            conexao.setPendingMsg1("a" + 32);conexao.setPendingMsg5("b" + 32);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        String texto = event.getCharacters();
        // Only multiple-action events that carry a text string return non-null here; other events
        // go to the default handling.
        if (texto == null) {
            return super.onKeyMultiple(keyCode, repeatCount, event);
        }
        // Text is sent when nothing is stored or when it does not contain the stored text. With
        // "he" stored, "hello" is dropped but "ok" is sent as "cok". The new text is stored in
        // both cases, and returning true consumes the event.
        if(tempo.equals(""))
        {
            conexao.setPendingMsg2("c" + event.getCharacters());
        }
        else if(!texto.contains(tempo))
        {
            conexao.setPendingMsg2("c" + event.getCharacters());
        }
        tempo = event.getCharacters();
        return true;
    }

    @Override
    protected void onPause() {
        // Releasing the connection here means onResume creates a new one, reading the address and
        // port again, each time the screen comes back.
        if (conexao != null) {
            conexao.close();
            conexao = null;
            Log.i("Life","Destruiu " + conexao);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps a second Comunica and thread from starting while one is still held.
        if(conexao==null){
            SharedPreferences settings = getSharedPreferences("IDEndereco", MODE_PRIVATE);
            // Host and port are stored as strings under IDEndereco and default to empty. The
            // connection then runs as a Runnable on its own thread named envio.
            conexao=new Comunica(settings.getString("PrefEndereco",""), settings.getString("PrefPorta",""));
            (new Thread(conexao,"envio")).start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts Google Analytics activity tracking; onStop ends it with the matching
        // activityStop.
        com.google.analytics.tracking.android.EasyTracker.getInstance((Context) this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        com.google.analytics.tracking.android.EasyTracker.getInstance((Context) this).activityStop(this);
    }
}
