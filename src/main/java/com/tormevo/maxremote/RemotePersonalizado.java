/*
 * Shows a user-configured remote with up to twenty buttons for the remote whose id is
 * MenuAplicativos.lastSelectedId, loading its name, icons and per-button command values through
 * RemoteDao. onCreate first resets all rows and buttons to visible. refreshButtons then hides
 * unused slots and applies icons. Finally onCreate wires each button and toolbar icon to a
 * listener, sharing one Vibrator and one vibration pattern. onResume opens a Comunica from the
 * saved address and port, and onPause closes it; button presses and keyboard input reach it as
 * prefixed strings through its setPendingMsg methods, while voice results go to SendCommandThread.
 */
package com.tormevo.maxremote;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import com.tormevo.maxremote.data.RemoteDao;
import com.tormevo.maxremote.model.RemoteConfig;
import com.google.analytics.tracking.android.EasyTracker;

public class RemotePersonalizado extends Activity { 

	/**
	 * Icon table for custom buttons. A RemoteConfig stores each icon as a decimal position in this
	 * array, and refreshButtons parses it as an index, so icon "3" shows R.drawable.play. Entries
	 * must keep their order, because inserting or moving one changes the icon of every saved
	 * remote that points past it.
	 */
	Integer[] drawableIds = {R.drawable.splay, R.drawable.pause, R.drawable.stop, R.drawable.play, R.drawable.normal, R.drawable.next, R.drawable.previous, R.drawable.rewind, 
			R.drawable.fast_forward, R.drawable.wabaanterior, R.drawable.wabaproxima, R.drawable.repeat, R.drawable.full_screen, R.drawable.seta, R.drawable.shuffle, R.drawable.wabrir,
			R.drawable.wfavoritos, R.drawable.wfechar, R.drawable.whome, R.drawable.wrecarregar, R.drawable.wvoltar, R.drawable.irpara, R.drawable.legenda, R.drawable.device_access_volume_menos,
			R.drawable.device_access_volume_muted, R.drawable.device_access_volume_on, R.drawable.n0, R.drawable.n1, R.drawable.n2, R.drawable.n3, R.drawable.n4, R.drawable.n5, R.drawable.n6, R.drawable.n7,
			R.drawable.n8, R.drawable.n9, R.drawable.enter, R.drawable.backspace, R.drawable.multiplicar, R.drawable.dividir, R.drawable.mais, R.drawable.menos, R.drawable.ponto, R.drawable.virgula, R.drawable.elipse, R.drawable.lupa, 
			R.drawable.maolivre, R.drawable.ferramentaforma, R.drawable.formaretangulo, R.drawable.selecionar, R.drawable.pincel, R.drawable.pincel2, R.drawable.pincel_recuperacao, R.drawable.texto2, R.drawable.baldedetinta, 
			R.drawable.borracha, R.drawable.carimbo, R.drawable.contagotas, R.drawable.cortar, R.drawable.degrade, R.drawable.refazer, R.drawable.desfazer, R.drawable.telabranca, R.drawable.telapreta, R.drawable.menu_pc,
			R.drawable.menu_ajuda, R.drawable.menu_configuracoes, R.drawable.menu_controle, R.drawable.menu_energia, R.drawable.menu_executar, R.drawable.menu_joystick, R.drawable.menu_mouse, R.drawable.menu_sair, 
			R.drawable.menu_slideshow, R.drawable.menu_teclado_numerico, R.drawable.menu_transferir_texto};

	/**
	 * Passed to startActivityForResult and checked in onActivityResult to recognise the speech
	 * result.
	 */
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 999;
	/**
	 * Static, so the value is shared by every instance of the activity and survives its
	 * recreation.
	 */
	static int selectedIndex = -1;
	static int previousIndex = -1;
	InputMethodManager keyboard;
	/**
	 * Holds the configuration reloaded by sendButtonCommand on each press; refreshButtons works on
	 * its own local copy instead.
	 */
	RemoteConfig remote;
	/**
	 * Created in onCreate and again in refreshButtons; each use opens and closes it around a
	 * single getRemote call.
	 */
	RemoteDao remoteDao;
	SQLiteDatabase database = null;
	CharSequence[] contextMenu = null;
	CharSequence[] optionMenu = null;
	Resources res = null;
	/**
	 * Characters of the previous onKeyMultiple event, kept to drop repeats of text already sent.
	 */
	String lastChar = "";
	/**
	 * Set in onResume and cleared in onPause, so it is non-null only between those two callbacks.
	 */
	Comunica c;

	/**
	 * btp1 to btp20 are the twenty configurable slots, numbered like the Button and Icon getters
	 * of RemoteConfig; the others are the fixed toolbar icons.
	 */
	ImageView teclado, listaPC, microfone, lista, mouse, btp1, btp2, btp3, btp4, btp5, btp6, btp7, btp8, btp9, btp10, btp11, btp12, btp13, btp14, btp15, btp16, btp17, btp18, btp19, btp20;
	/**
	 * Rows that refreshButtons collapses when empty; onCreate makes them visible first.
	 */
	LinearLayout lL1, lL2, lL3, lL4, lL5;

	/**
	 * Fire an intent to start the voice recognition activity.
	 */
	final void startVoiceRecognitionActivity() {
		// Criamos o intent para iniciar o reconhecimento de voz (RECOGNIZE_SPEECH) ...
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		// indica qual é o pacote para utilizar o reconhecimento ...
		intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,getClass().getPackage().getName());
		// Definimos o prompt ...
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.falar));
		// Indicamos ao Android que vamos utilizar o modelo de linguagem livre (free form) ...
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		// Especificamos o número máximo de resultados que queremos retornar ...
		intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
		// Iniciamos a activity...
		startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
	}	

	/**
	 * Reloads the selected remote and applies it in two passes. A slot whose button and icon are
	 * both "-1" is hidden. A slot whose icon is anything other than "-1" or "-2" gets
	 * drawableIds[icon], and "-2" leaves the layout's default image. For example, button "-1" with
	 * icon "5" stays visible and shows R.drawable.next.
	 */
	public void refreshButtons(){

		remoteDao = new RemoteDao(this);
		remoteDao.open();
		RemoteConfig remote = new RemoteConfig();
		// The id is a long static on MenuAplicativos, narrowed to int for the lookup.
		remote = remoteDao.getRemote((int) MenuAplicativos.lastSelectedId);

		remoteDao.close();

		// A slot is hidden only when both fields are "-1". A slot with a command but no icon, or
		// an icon but no command, stays visible.
		if(remote.getButton1().equals("-1") && remote.getIcon1().equals("-1")){
			btp1.setVisibility(View.GONE);
		}

		if(remote.getButton2().equals("-1") && remote.getIcon2().equals("-1")){
			btp2.setVisibility(View.GONE);
		}

		if(remote.getButton3().equals("-1") && remote.getIcon3().equals("-1")){
			btp3.setVisibility(View.GONE);
		}

		if(remote.getButton4().equals("-1") && remote.getIcon4().equals("-1")){
			btp4.setVisibility(View.GONE);
		}

		if(remote.getButton5().equals("-1") && remote.getIcon5().equals("-1")){
			btp5.setVisibility(View.GONE);
		}

		if(remote.getButton6().equals("-1") && remote.getIcon6().equals("-1")){
			btp6.setVisibility(View.GONE);	
		}

		if(remote.getButton7().equals("-1") && remote.getIcon7().equals("-1")){
			btp7.setVisibility(View.GONE);
		}

		if(remote.getButton8().equals("-1") && remote.getIcon8().equals("-1")){
			btp8.setVisibility(View.GONE);
		}

		if(remote.getButton9().equals("-1") && remote.getIcon9().equals("-1")){
			btp9.setVisibility(View.GONE);	
		}

		if(remote.getButton10().equals("-1") && remote.getIcon10().equals("-1")){
			btp10.setVisibility(View.GONE);
		}

		if(remote.getButton11().equals("-1") && remote.getIcon11().equals("-1")){
			btp11.setVisibility(View.GONE);
		}

		if(remote.getButton12().equals("-1") && remote.getIcon12().equals("-1")){
			btp12.setVisibility(View.GONE);
		}

		if(remote.getButton13().equals("-1") && remote.getIcon13().equals("-1")){
			btp13.setVisibility(View.GONE);
		}

		if(remote.getButton14().equals("-1") && remote.getIcon14().equals("-1")){
			btp14.setVisibility(View.GONE);
		}

		if(remote.getButton15().equals("-1") && remote.getIcon15().equals("-1")){
			btp15.setVisibility(View.GONE);
		}

		if(remote.getButton16().equals("-1") && remote.getIcon16().equals("-1")){
			btp16.setVisibility(View.GONE);
		}

		if(remote.getButton17().equals("-1") && remote.getIcon17().equals("-1")){
			btp17.setVisibility(View.GONE);
		}

		if(remote.getButton18().equals("-1") && remote.getIcon18().equals("-1")){
			btp18.setVisibility(View.GONE);
		}

		if(remote.getButton19().equals("-1") && remote.getIcon19().equals("-1")){
			btp19.setVisibility(View.GONE);
		}

		if(remote.getButton20().equals("-1") && remote.getIcon20().equals("-1")){
			btp20.setVisibility(View.GONE);
		}

		// Icon strings other than "-1" and "-2" must parse as an int within the bounds of
		// drawableIds; otherwise Integer.parseInt or the array access throws.
		if(!remote.getIcon1().equals("-1") && !remote.getIcon1().equals("-2")){
			btp1.setImageResource(drawableIds[Integer.parseInt(remote.getIcon1())]);
		}

		if(!remote.getIcon2().equals("-1") && !remote.getIcon2().equals("-2")){
			btp2.setImageResource(drawableIds[Integer.parseInt(remote.getIcon2())]);
		}

		if(!remote.getIcon3().equals("-1") && !remote.getIcon3().equals("-2")){
			btp3.setImageResource(drawableIds[Integer.parseInt(remote.getIcon3())]);	
		}

		if(!remote.getIcon4().equals("-1") && !remote.getIcon4().equals("-2")){
			btp4.setImageResource(drawableIds[Integer.parseInt(remote.getIcon4())]);
		}

		if(!remote.getIcon5().equals("-1") && !remote.getIcon5().equals("-2")){
			btp5.setImageResource(drawableIds[Integer.parseInt(remote.getIcon5())]);
		}

		if(!remote.getIcon6().equals("-1")  && !remote.getIcon6().equals("-2")){	
			btp6.setImageResource(drawableIds[Integer.parseInt(remote.getIcon6())]);
		}

		if(!remote.getIcon7().equals("-1") && !remote.getIcon7().equals("-2")){
			btp7.setImageResource(drawableIds[Integer.parseInt(remote.getIcon7())]);
		}

		if(!remote.getIcon8().equals("-1") && !remote.getIcon8().equals("-2")){
			btp8.setImageResource(drawableIds[Integer.parseInt(remote.getIcon8())]);
		}

		if(!remote.getIcon9().equals("-1") && !remote.getIcon9().equals("-2")){
			btp9.setImageResource(drawableIds[Integer.parseInt(remote.getIcon9())]);	
		}

		if(!remote.getIcon10().equals("-1")  && !remote.getIcon10().equals("-2")){
			btp10.setImageResource(drawableIds[Integer.parseInt(remote.getIcon10())]);
		}

		if(!remote.getIcon11().equals("-1")  && !remote.getIcon11().equals("-2")){
			btp11.setImageResource(drawableIds[Integer.parseInt(remote.getIcon11())]);
		}

		if(!remote.getIcon12().equals("-1") && !remote.getIcon12().equals("-2")){
			btp12.setImageResource(drawableIds[Integer.parseInt(remote.getIcon12())]);
		}

		if(!remote.getIcon13().equals("-1") && !remote.getIcon13().equals("-2")){
			btp13.setImageResource(drawableIds[Integer.parseInt(remote.getIcon13())]);
		}

		if(!remote.getIcon14().equals("-1") && !remote.getIcon14().equals("-2")){
			btp14.setImageResource(drawableIds[Integer.parseInt(remote.getIcon14())]);
		}

		if(!remote.getIcon15().equals("-1") && !remote.getIcon15().equals("-2")){
			btp15.setImageResource(drawableIds[Integer.parseInt(remote.getIcon15())]);
		}

		if(!remote.getIcon16().equals("-1") && !remote.getIcon16().equals("-2")){
			btp16.setImageResource(drawableIds[Integer.parseInt(remote.getIcon16())]);
		}

		if(!remote.getIcon17().equals("-1") && !remote.getIcon17().equals("-2")){
			btp17.setImageResource(drawableIds[Integer.parseInt(remote.getIcon17())]);
		}

		if(!remote.getIcon18().equals("-1") && !remote.getIcon18().equals("-2")){
			btp18.setImageResource(drawableIds[Integer.parseInt(remote.getIcon18())]);
		}

		if(!remote.getIcon19().equals("-1") && !remote.getIcon19().equals("-2")){
			btp19.setImageResource(drawableIds[Integer.parseInt(remote.getIcon19())]);
		}

		if(!remote.getIcon20().equals("-1")  && !remote.getIcon20().equals("-2")){
			btp20.setImageResource(drawableIds[Integer.parseInt(remote.getIcon20())]);
		}

		// Each LinearLayout holds four consecutive slots (lL1 holds
		// 1-4, up to lL5 holding 17-20), and a row collapses only when all four of its slots are
		// gone.
		if(btp1.getVisibility() == View.GONE && btp2.getVisibility() == View.GONE && btp3.getVisibility() == View.GONE && btp4.getVisibility() == View.GONE){
			lL1.setVisibility(View.GONE);
		}

		if(btp5.getVisibility() == View.GONE && btp6.getVisibility() == View.GONE && btp7.getVisibility() == View.GONE && btp8.getVisibility() == View.GONE){
			lL2.setVisibility(View.GONE);
		}

		if(btp9.getVisibility() == View.GONE && btp10.getVisibility() == View.GONE && btp11.getVisibility() == View.GONE && btp12.getVisibility() == View.GONE){
			lL3.setVisibility(View.GONE);
		}

		if(btp13.getVisibility() == View.GONE && btp14.getVisibility() == View.GONE && btp15.getVisibility() == View.GONE && btp16.getVisibility() == View.GONE){
			lL4.setVisibility(View.GONE);
		}

		if(btp17.getVisibility() == View.GONE && btp18.getVisibility() == View.GONE && btp19.getVisibility() == View.GONE && btp20.getVisibility() == View.GONE){
			lL5.setVisibility(View.GONE);
		}


	}

	/**
	 * Reloads the remote on every press, so stored edits apply without recreating the activity. It
	 * then sends "k" followed by the stored value of the pressed slot; slot 7 storing "65" gives
	 * "k65". Numbers outside 1 to 20 send nothing. It reuses the remoteDao field, so onCreate must
	 * have run first.
	 */
	public void sendButtonCommand(int button){
		remoteDao.open();
		remote = remoteDao.getRemote((int) MenuAplicativos.lastSelectedId);
		remoteDao.close();

		if(button==1){
			c.setPendingMsg1("k"+remote.getButton1());
		}else if(button==2){
			c.setPendingMsg1("k"+remote.getButton2());
		}else if(button==3){
			c.setPendingMsg1("k"+remote.getButton3());
		}else if(button==4){
			c.setPendingMsg1("k"+remote.getButton4());
		}else if(button==5){
			c.setPendingMsg1("k"+remote.getButton5());
		}else if(button==6){
			c.setPendingMsg1("k"+remote.getButton6());
		}else if(button==7){
			c.setPendingMsg1("k"+remote.getButton7());
		}else if(button==8){
			c.setPendingMsg1("k"+remote.getButton8());
		}else if(button==9){
			c.setPendingMsg1("k"+remote.getButton9());
		}else if(button==10){
			c.setPendingMsg1("k"+remote.getButton10());
		}else if(button==11){
			c.setPendingMsg1("k"+remote.getButton11());
		}else if(button==12){
			c.setPendingMsg1("k"+remote.getButton12());
		}else if(button==13){
			c.setPendingMsg1("k"+remote.getButton13());
		}else if(button==14){
			c.setPendingMsg1("k"+remote.getButton14());
		}else if(button==15){
			c.setPendingMsg1("k"+remote.getButton15());
		}else if(button==16){
			c.setPendingMsg1("k"+remote.getButton16());
		}else if(button==17){
			c.setPendingMsg1("k"+remote.getButton17());
		}else if(button==18){
			c.setPendingMsg1("k"+remote.getButton18());
		}else if(button==19){
			c.setPendingMsg1("k"+remote.getButton19());
		}else if(button==20){
			c.setPendingMsg1("k"+remote.getButton20());
		}

	}

	/**
	 * Opens a dialog listing the menu_contexto_personalizado actions for slot view v. The chosen
	 * item and v go to ImageOptionsListener, and the Cancel button goes to RemoteDismissListener.
	 */
	public void configuraBotao(View v){

		res = getApplicationContext().getResources();
		contextMenu = res.getStringArray(R.array.menu_contexto_personalizado); 
		AlertDialog.Builder alertDialogBuilder;
		alertDialogBuilder = new AlertDialog.Builder(RemotePersonalizado.this);

		alertDialogBuilder.setTitle(R.string.acao); 
		alertDialogBuilder.setItems(contextMenu, new ImageOptionsListener(this, v)).setPositiveButton(this.getApplicationContext().getResources().getString(R.string.Cancel), new RemoteDismissListener(this));
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Only a successful result for VOICE_RECOGNITION_REQUEST_CODE is handled; other codes and
	 * cancelled results go only to the superclass.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Resultado do pedido de reconhecimento de voz com sucesso ...
		if ((requestCode == VOICE_RECOGNITION_REQUEST_CODE) && (resultCode == Activity.RESULT_OK)) {
			// Junta os resultados de reconhecimento de voz num único texto ...
			ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// String.valueOf on the list gives its bracketed form, so a single result "play music"
			// becomes "[play music]" and then "play music " with a trailing space where "]" was.
			// Several results would stay joined by ", ", but startVoiceRecognitionActivity asks
			// for at most one.
			String aux = String.valueOf(results);
			aux = aux.replace("[", "");
			aux = aux.replace("]", " ");

			// Posted to the main looper: the result comes before onResume, which builds the connection.
			SendCommandThread sendCommand = new SendCommandThread(RemotePersonalizado.this, aux);
			new Handler().post(sendCommand);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		setContentView(R.layout.remote_personalizado);

		teclado = (ImageView)findViewById(R.id.imTeclado);
		microfone = (ImageView)findViewById(R.id.imMicrofone);
		lista = (ImageView)findViewById(R.id.imLista);
		listaPC = (ImageView)findViewById(R.id.imListaPC);
		mouse = (ImageView)findViewById(R.id.imMouse);
		btp1 = (ImageView)findViewById(R.id.imBtp1);
		btp2 = (ImageView)findViewById(R.id.imBtp2);
		btp3 = (ImageView)findViewById(R.id.imBtp3);
		btp4 = (ImageView)findViewById(R.id.imBtp4);
		btp5 = (ImageView)findViewById(R.id.imBtp5);
		btp6 = (ImageView)findViewById(R.id.imBtp6);
		btp7 = (ImageView)findViewById(R.id.imBtp7);
		btp8 = (ImageView)findViewById(R.id.imBtp8);
		btp9 = (ImageView)findViewById(R.id.imBtp9);
		btp10 = (ImageView)findViewById(R.id.imBtp10);
		btp11 = (ImageView)findViewById(R.id.imBtp11);
		btp12 = (ImageView)findViewById(R.id.imBtp12);
		btp13 = (ImageView)findViewById(R.id.imBtp13);
		btp14 = (ImageView)findViewById(R.id.imBtp14);
		btp15 = (ImageView)findViewById(R.id.imBtp15);
		btp16 = (ImageView)findViewById(R.id.imBtp16);
		btp17 = (ImageView)findViewById(R.id.imBtp17);
		btp18 = (ImageView)findViewById(R.id.imBtp18);
		btp19 = (ImageView)findViewById(R.id.imBtp19);
		btp20 = (ImageView)findViewById(R.id.imBtp20);


		lL1 = (LinearLayout)findViewById(R.id.lL1);
		lL2 = (LinearLayout)findViewById(R.id.lL2);
		lL3 = (LinearLayout)findViewById(R.id.lL3);
		lL4 = (LinearLayout)findViewById(R.id.lL4);
		lL5 = (LinearLayout)findViewById(R.id.lL5);

		// The title comes from the same remote, read in its own open/close cycle before
		// refreshButtons loads it again.
		remoteDao = new RemoteDao(RemotePersonalizado.this);
		remoteDao.open();
		String title = remoteDao.getRemote((int) MenuAplicativos.lastSelectedId).getName();
		remoteDao.close();

		setTitle(title);

		// Everything is reset to visible before refreshButtons runs, because it can only hide
		// slots and rows. Without this reset, a slot hidden for an earlier remote would stay
		// hidden.
		lL1.setVisibility(View.VISIBLE);
		lL2.setVisibility(View.VISIBLE);
		lL3.setVisibility(View.VISIBLE);
		lL4.setVisibility(View.VISIBLE);
		lL5.setVisibility(View.VISIBLE);

		btp1.setVisibility(View.VISIBLE);
		btp2.setVisibility(View.VISIBLE);
		btp3.setVisibility(View.VISIBLE);
		btp4.setVisibility(View.VISIBLE);
		btp5.setVisibility(View.VISIBLE);
		btp6.setVisibility(View.VISIBLE);
		btp7.setVisibility(View.VISIBLE);
		btp8.setVisibility(View.VISIBLE);
		btp9.setVisibility(View.VISIBLE);
		btp10.setVisibility(View.VISIBLE);
		btp11.setVisibility(View.VISIBLE);
		btp12.setVisibility(View.VISIBLE);
		btp13.setVisibility(View.VISIBLE);
		btp14.setVisibility(View.VISIBLE);
		btp15.setVisibility(View.VISIBLE);
		btp16.setVisibility(View.VISIBLE);
		btp17.setVisibility(View.VISIBLE);
		btp18.setVisibility(View.VISIBLE);
		btp19.setVisibility(View.VISIBLE);
		btp20.setVisibility(View.VISIBLE);
		refreshButtons();

		SharedPreferences configs = getSharedPreferences("maxRemote", Context.MODE_PRIVATE);

		// Index 0 stays 0. Indexes 1 and 3 take the "vibrar_remote" setting (default "0") and
		// indexes 2 and 4 are 25, so a setting of "40" gives {0, 40, 25, 40, 25}. The setting must
		// be a decimal long string, since Long.parseLong throws otherwise.
		long[] pattern = new long[5];
		pattern[1] = Long.parseLong(configs.getString("vibrar_remote", "0"));
		pattern[2] = 25;
		pattern[3] = Long.parseLong(configs.getString("vibrar_remote", "0"));
		pattern[4] = 25;
		final Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		// Every listener receives this activity, and all except Button1ClickListener also get the
		// shared vibrator and pattern.
		mouse.setOnClickListener(new MouseButtonListener(RemotePersonalizado.this, vibrator, pattern));
		btp1.setOnClickListener(new Button1ClickListener(RemotePersonalizado.this));
		btp2.setOnClickListener(new RemoteTabTwoListener(RemotePersonalizado.this, vibrator, pattern));
		btp3.setOnClickListener(new RemoteTabThreeListener(RemotePersonalizado.this, vibrator, pattern));
		btp4.setOnClickListener(new RemoteTabFourListener(RemotePersonalizado.this, vibrator, pattern));
		btp11.setOnClickListener(new RemoteKey11Listener(RemotePersonalizado.this, vibrator, pattern));
		btp5.setOnClickListener(new RemoteKey5Listener(RemotePersonalizado.this, vibrator, pattern)); 
		btp6.setOnClickListener(new RemoteKey6Listener(RemotePersonalizado.this, vibrator, pattern));
		btp7.setOnClickListener(new RemoteKey7Listener(RemotePersonalizado.this, vibrator, pattern));
		btp8.setOnClickListener(new Button8ClickListener(RemotePersonalizado.this, vibrator, pattern));
		btp15.setOnClickListener(new Button15ClickListener(RemotePersonalizado.this, vibrator, pattern));
		btp9.setOnClickListener(new Button9ClickListener(RemotePersonalizado.this, vibrator, pattern)); 
		btp10.setOnClickListener(new Button10ClickListener(RemotePersonalizado.this, vibrator, pattern));
		btp12.setOnClickListener(new Button12ClickListener(RemotePersonalizado.this, vibrator, pattern));
		btp13.setOnClickListener(new Button13ClickListener(RemotePersonalizado.this, vibrator, pattern));
		btp14.setOnClickListener(new Button14ClickListener(RemotePersonalizado.this, vibrator, pattern)); 
		btp16.setOnClickListener(new Button16ClickListener(RemotePersonalizado.this, vibrator, pattern));
		btp17.setOnClickListener(new Button17ClickListener(RemotePersonalizado.this, vibrator, pattern));
		btp18.setOnClickListener(new Button18ClickListener(RemotePersonalizado.this, vibrator, pattern));
		btp19.setOnClickListener(new Button19ClickListener(RemotePersonalizado.this, vibrator, pattern)); 
		btp20.setOnClickListener(new Button20ClickListener(RemotePersonalizado.this, vibrator, pattern));
		teclado.setOnClickListener(new KeyboardButtonListener(RemotePersonalizado.this, vibrator, pattern));

		// Confere se o dispositivo possui suporte para reconhecimento de voz...
		PackageManager pm = getPackageManager();
		// The microphone gets a listener only if some activity handles ACTION_RECOGNIZE_SPEECH;
		// otherwise it is disabled and a long toast tells the user.
		List<ResolveInfo> activities = pm.queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
		if (activities.size() != 0) {
			microfone.setOnClickListener(new MicrophoneButtonListener(RemotePersonalizado.this, vibrator, pattern)); 
		}else {
			microfone.setEnabled(false);
			Toast.makeText(this, "Oops - Reconhecimento de voz não suportado", Toast.LENGTH_LONG).show();
		}

		lista.setOnClickListener(new ListButtonListener(RemotePersonalizado.this, vibrator, pattern));
		listaPC.setOnClickListener(new ListPcButtonListener(RemotePersonalizado.this, vibrator, pattern));
	}

	/**
	 * Envia ao servidor o caractere digitado e as teclas enter, backspace e espaço.
	 * 
	 * @param keyCode
	 *            - the key code
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// getUnicodeChar gives the character the key produces, or 0 when it produces none. Only
		// values from 32 to 126 are sent by the check below.
		int keyaction = event.getUnicodeChar();
		char ch = (char) keyaction;

		// Printable ASCII is sent as "c" plus the character; shift+A gives "cA".
		if (ch >= 32 && ch <= 126){ // caracteres ASCII imprimíveis
			Log.i("if", "" + ch);
			c.setPendingMsg1("c"+ch);
		}

		// Key codes 66, 67 and 62 are KEYCODE_ENTER, KEYCODE_DEL and KEYCODE_SPACE. Each sends an
		// "a" and a "b" message with the same two-digit code, so enter gives "a10" and "b10".
		// Space also passes the printable check above, so it sends "c " as well as "a32".
		if(keyCode==66){
			c.setPendingMsg1("a10");
			c.setPendingMsg5("b10");
		}else if(keyCode==67){
			c.setPendingMsg1("a08");
			c.setPendingMsg5("b08");
		}else if(keyCode==62){
			c.setPendingMsg1("a32");
			c.setPendingMsg5("b32");
		}

		// Returning the superclass result lets back and other system keys keep their normal
		// handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {

		// getCharacters is non-null only for KEYCODE_UNKNOWN events that carry a string, such as
		// text committed by some input methods. Other multiple-key events go to the superclass.
		String c2 = event.getCharacters();
		if (c2 == null)
			return super.onKeyMultiple(keyCode, repeatCount, event);

		// A string is sent unless it contains the previous one. After "ab", an event with "abc" is
		// skipped but still becomes lastChar, while "x" is sent.
		if(lastChar.equals("")){
			c.setPendingMsg2("c"+event.getCharacters());	
		}else if(!c2.contains(lastChar)){
			c.setPendingMsg2("c"+event.getCharacters());
		}
		lastChar = event.getCharacters();

		return true;

	}

	@Override
	protected void onPause() {

		// Closing here and creating a new instance in onResume gives a fresh connection each time
		// the activity returns to the foreground.
		if(c!=null){
			c.close();
			c = null;
			Log.i("Life", "Destruiu "+c);
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A new instance is created only when the field is null, so a resume without a prior pause
		// keeps the running one. Address and port come from the "IDEndereco" preferences and
		// default to empty strings; the instance runs on a thread named "envio".
		if(c==null){

			SharedPreferences configs = getSharedPreferences("IDEndereco", Context.MODE_PRIVATE);

			c = new Comunica(configs.getString("PrefEndereco", ""), configs.getString("PrefPorta", ""));
			new Thread(c, "envio").start();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with activityStop in onStop, so analytics records this screen while it is
		// visible.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
