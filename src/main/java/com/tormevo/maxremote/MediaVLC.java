/*
 * Runs a media remote screen on the shared media layout, with a different subtitle-button image.
 * onCreate reads the vibration length from preferences and attaches listener objects built from
 * this activity, the vibrator and that pattern; the microphone gets one only when a speech
 * recognizer exists. onResume builds a Comunica connection from the saved address and port and
 * starts it on its own thread, and onPause closes and clears it. In between, key events are turned
 * into short messages queued on that connection. A recognition result is handed to a Handler as a
 * VlcCommandThread holding the spoken text.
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

public class MediaVLC extends Activity {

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
     * Holds the last onKeyMultiple text, so a following text that contains it is not resent.
     */
    String tempo = "";

    /**
     * Opens the recognizer for a single free-form result under request code 999, which
     * onActivityResult checks before using the answer.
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

            // Turns the list's string form into plain text: the opening bracket is removed and the
            // closing one becomes a trailing space, so [pause] gives "pause ".
            String comando = String.valueOf(textMatchList).replace("[", "").replace("]", " ");
            // Posted to the main looper: the result comes before onResume, which builds the connection.
            new Handler().post(new VlcCommandThread(this, comando));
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


        // This screen reuses the media layout and only swaps the subtitle button's image.
        imLegenda.setImageResource(R.drawable.feclarvlc);

        SharedPreferences settings = getSharedPreferences("maxRemote", MODE_PRIVATE);

        // Five vibration timings in milliseconds: no delay, a pulse of the vibrar_remote length,
        // 25 off, the same pulse, then 25 off. The preference must hold a long in string form, or
        // parsing throws. With its default "0", both pulses last zero.
        long vibra[] = new long[]{0, Long.parseLong(settings.getString("vibrar_remote", "0")), 25, Long.parseLong(settings.getString("vibrar_remote", "0")), 25};
        Vibrator vibr = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Every button listener here gets the activity, the vibrator and the same pattern array.
        imMouse.setOnClickListener(new OpenBasicInputVlcListener(this, vibr, vibra));
        imVolumeMenos.setOnClickListener(new VlcSingleCommandAltListener(this, vibr, vibra));
        imVolumeMudo.setOnClickListener(new VlcPairCommandThirdListener(this, vibr, vibra));
        imVolumeMais.setOnClickListener(new VlcSingleCommandThirdListener(this, vibr, vibra));
        imAnterior.setOnClickListener(new VlcPairCommandFourthListener(this, vibr, vibra));
        imPlay.setOnClickListener(new VlcPairCommandFifthListener(this, vibr, vibra));
        imProximo.setOnClickListener(new VlcPairCommandSixthListener(this, vibr, vibra));
        imVoltar.setOnClickListener(new VlcSingleCommandBListener(this, vibr, vibra));
        imNormal.setOnClickListener(new VlcPairCommandSeventhListener(this, vibr, vibra));
        imAvancar.setOnClickListener(new SendE33Listener(this, vibr, vibra));
        imStop.setOnClickListener(new SendCommand83Listener(this, vibr, vibra));
        imRepetir.setOnClickListener(new SendCommand76Listener(this, vibr, vibra));
        imAleatorio.setOnClickListener(new VlcPairCommandListener(this, vibr, vibra));
        imTelaCheia.setOnClickListener(new VlcPairCommandAltListener(this, vibr, vibra));
        imLegenda.setOnClickListener(new VlcSingleCommandListener(this, vibr, vibra));
        imTeclado.setOnClickListener(new VlcSoftKeyboardListener(this, vibr, vibra));



        PackageManager pm = getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // An empty query result means no app can handle speech recognition. The microphone is then
        // disabled and gets no listener, and a long toast tells the user.
        if (activities.size() == 0) {
            imMicrofone.setEnabled(false);
            Toast toast = Toast.makeText(this, "Oops - Reconhecimento de voz não suportado",
                    Toast.LENGTH_LONG);
            toast.show();

        } else {

            imMicrofone.setOnClickListener(new VlcRefreshListener(this, vibr, vibra));

        }

        imLista.setOnClickListener(new VlcAppListListener(this, vibr, vibra));
        imListaPC.setOnClickListener(new VlcPcAppListListener(this, vibr, vibra));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        char unicode;
        unicode = (char) event.getUnicodeChar();
        // Characters from space (32) to tilde (126) are sent as "c" plus the character. Enter's 10
        // and the 0 of non-printing keys fall outside this range and are not sent here.
        if(unicode >= 32 && unicode <= 126) {
            Log.i("if", unicode+"");
            conexao.setPendingMsg1("c" + unicode);
        }
        // Enter, Delete and Space each queue two messages with their ASCII code: "a" through
        // setPendingMsg1 and "b" through setPendingMsg5. "a" + 10 concatenates to "a10", while
        // Delete needs the quoted "08" because 08 is not a legal int literal.
        if(keyCode == KeyEvent.KEYCODE_ENTER) {
            conexao.setPendingMsg1("a" + 10);conexao.setPendingMsg5("b" + 10);
        }
        else if(keyCode == KeyEvent.KEYCODE_DEL) {
            conexao.setPendingMsg1("a" + "08");conexao.setPendingMsg5("b" + "08");
        }
        else if(keyCode == KeyEvent.KEYCODE_SPACE) {
            // Space is also printable, so besides these two messages it sends "c " from the check
            // above.
            conexao.setPendingMsg1("a" + 32);conexao.setPendingMsg5("b" + 32);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        // Null unless the event is a multiple-action event with a character string; such other
        // events take the default path.
        String texto = event.getCharacters();
        if (texto == null) {
            return super.onKeyMultiple(keyCode, repeatCount, event);
        }
        // Text goes out when nothing is stored or when it does not contain the stored text. With
        // "go" stored, "going" is skipped and "stop" is sent as "cstop". The text is stored either
        // way, and the event is consumed.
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
        // The connection is released on every pause and rebuilt by onResume, which rereads the
        // address and port.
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
        // Creates the connection only if none is held, so a resume after a pause gets exactly one
        // new Comunica and thread.
        if(conexao==null){
            SharedPreferences settings = getSharedPreferences("IDEndereco", MODE_PRIVATE);
            // Address and port are read as strings from the IDEndereco preferences and are empty
            // if never saved. Comunica then runs as a Runnable on a thread named envio.
            conexao=new Comunica(settings.getString("PrefEndereco",""), settings.getString("PrefPorta",""));
            (new Thread(conexao,"envio")).start();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Begins analytics tracking for this activity; onStop ends it.
        com.google.analytics.tracking.android.EasyTracker.getInstance((Context) this).activityStart(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        com.google.analytics.tracking.android.EasyTracker.getInstance((Context) this).activityStop(this);
    }
}
