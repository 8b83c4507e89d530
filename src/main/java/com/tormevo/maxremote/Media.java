/*
 * Runs a media remote screen. onCreate binds the image buttons of the media layout and attaches
 * listener objects built from this activity, the vibrator and a vibration pattern read from
 * preferences. onResume creates a Comunica connection from the saved address and port and starts
 * it on its own thread. onPause closes it and clears the field, so the field is set only between
 * those two callbacks. Key presses and multi-character key events become short text messages
 * handed to that connection, and a speech recognition result is passed to a Handler as a
 * MediaCommandThread.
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

import java.util.ArrayList;
import java.util.List;

public class Media extends Activity {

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
     * Last text handled by onKeyMultiple. It starts empty, so the first multi-character event is
     * sent whatever it holds.
     */
    String tempo = "";

    /**
     * Launches the platform speech recognizer for one free-form result with the falar prompt. The
     * answer returns to onActivityResult under request code 999.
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

        // Only a successful answer to that 999 request is used, and every result still reaches the
        // superclass afterwards.
        if (requestCode == 999 && resultCode == RESULT_OK) {

            ArrayList<String> textMatchList = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // The list's bracketed string form is unwrapped by dropping the opening bracket and
            // turning the closing one into a space, so [play] becomes "play ".
            String comando = String.valueOf(textMatchList).replace("[", "").replace("]", " ");
            // Posted to the main looper: the result comes before onResume, which builds the connection.
            new Handler().post(new MediaCommandThread(this, comando));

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

        SharedPreferences settings = getSharedPreferences("maxRemote", MODE_PRIVATE);

        // Vibration timings in milliseconds, with the start delay first and then on and off in
        // turn: two pulses of the vibrar_remote length, each followed by 25 ms off. That
        // preference is a string that must parse as a long, or Long.parseLong throws. The default
        // "0" makes both pulses zero length.
        long vibra[] = new long[]{0, Long.parseLong(settings.getString("vibrar_remote", "0")), 25, Long.parseLong(settings.getString("vibrar_remote", "0")), 25};
        Vibrator vibr = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        imMouse.setOnClickListener(new MediaMouseClick(this, vibr, vibra));
        imVolumeMenos.setOnClickListener(new SendE1Listener(this, vibr, vibra));
        imVolumeMudo.setOnClickListener(new SendE2Listener(this, vibr, vibra));
        imVolumeMais.setOnClickListener(new SendE3Listener(this, vibr, vibra));
        imAnterior.setOnClickListener(new SendE4Listener(this, vibr, vibra));
        imPlay.setOnClickListener(new SendE5Listener(this, vibr, vibra));
        imProximo.setOnClickListener(new SendE6Listener(this, vibr, vibra));
        imVoltar.setOnClickListener(new SendE7Listener(this, vibr, vibra));
        imNormal.setOnClickListener(new SendE8Listener(this, vibr, vibra));
        imAvancar.setOnClickListener(new MediaForwardClick(this, vibr, vibra));
        imStop.setOnClickListener(new MediaStopClick(this, vibr, vibra));
        imRepetir.setOnClickListener(new MediaRepeatClick(this, vibr, vibra));
        imAleatorio.setOnClickListener(new MediaShuffleClick(this, vibr, vibra));
        imTelaCheia.setOnClickListener(new MediaFullscreenClick(this, vibr, vibra));
        imLegenda.setOnClickListener(new MediaSubtitlesClick(this, vibr, vibra));
        imTeclado.setOnClickListener(new MediaKeyboardClick(this, vibr, vibra));

        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);

        // No activity handles the recognition intent, so the microphone button is disabled and
        // gets no listener, and a long toast says voice recognition is unsupported.
        if (activities.size() == 0) {
            imMicrofone.setEnabled(false);
            Toast toast = Toast.makeText(this, "Oops - Reconhecimento de voz não suportado",
                    Toast.LENGTH_LONG);
            toast.show();

        } else {

            imMicrofone.setOnClickListener(new MediaMicClick(this, vibr, vibra));

        }

        imLista.setOnClickListener(new MediaAppListClickListener(this, vibr, vibra));
        imListaPC.setOnClickListener(new MediaPcAppListClickListener(this, vibr, vibra));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        char unicode;
        unicode = (char) event.getUnicodeChar();

        // Printable ASCII from space (32) to tilde (126) is sent as "c" plus the character, for
        // example "cA". Enter gives 10 and non-printing keys give 0, so neither is sent here.
        if (unicode >= 32 && unicode <= 126) {

            Log.i("if", unicode + "");
            conexao.setPendingMsg1("c" + unicode);

        }

        // Enter, Delete and Space also send their ASCII codes 10, 8 and 32. Each code goes out
        // once prefixed "a" through setPendingMsg1 and once prefixed "b" through setPendingMsg5.
        // Space therefore also produces the "c " message above.
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            conexao.setPendingMsg1("a" + "10");
            conexao.setPendingMsg5("b" + "10");
        } else if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Quoted so the code keeps two digits, like "10" and "32".
            conexao.setPendingMsg1("a" + "08");
            conexao.setPendingMsg5("b" + "08");
        } else if (keyCode == KeyEvent.KEYCODE_SPACE) {
            conexao.setPendingMsg1("a" + "32");
            conexao.setPendingMsg5("b" + "32");
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {

        String texto = event.getCharacters();
        if (texto == null) {
            return super.onKeyMultiple(keyCode, repeatCount, event);
        }
        // Text is sent only if nothing is stored yet or if it does not contain the stored text.
        // After "ab", the text "abc" is dropped because it contains "ab", while "xy" goes out as
        // "cxy". Either way the new text is stored.
        if (tempo.equals("")) {
            conexao.setPendingMsg2("c" + event.getCharacters());
        } else if (!texto.contains(tempo)) {
            conexao.setPendingMsg2("c" + event.getCharacters());
        }
        tempo = event.getCharacters();
        // The event is consumed here, so non-null text never reaches the superclass.
        return true;

    }

    @Override
    protected void onPause() {
        // Closing and clearing the connection here makes onResume build a new one, using the
        // address and port saved at that time, whenever the activity returns.
        if (conexao != null) {
            conexao.close();
            conexao = null;
            Log.i("Life", "Destruiu " + conexao);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (conexao == null) {
            SharedPreferences connectionPrefs = getSharedPreferences("IDEndereco",
                    MODE_PRIVATE);
            // Address and port are read as strings from the IDEndereco preferences and are empty
            // when nothing was saved.
            conexao = new Comunica(connectionPrefs.getString("PrefEndereco", ""),
                    connectionPrefs.getString("PrefPorta", ""));
            // Comunica runs as a Runnable on the thread named envio. The UI thread only passes it
            // pending messages through its setters.
            new Thread(conexao, "envio").start();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with activityStop in onStop, so the analytics tracker records when this screen is
        // visible.
        com.google.analytics.tracking.android.EasyTracker.getInstance((Context) this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        com.google.analytics.tracking.android.EasyTracker.getInstance((Context) this).activityStop(this);
    }
}
