/*
 * Lets the user lay out a custom remote of twenty image slots arranged in five rows of four, using
 * the RemoteConfig stored under MenuAplicativos.lastSelectedId. onCreate binds every slot and row
 * and forces them all visible. It may then show a hint dialog, attaches a click listener to each
 * view, and finally calls atualizarBtn, which reads the stored config, hides unused slots and
 * empty rows and draws the chosen icons. The options menu has one add item per row; picking one
 * reveals that row's first hidden slot and writes "-2" as its icon in the database. configuraBotao
 * opens the action list for a tapped slot, and back navigation always returns to MenuAplicativos.
 */
package com.tormevo.maxremote;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.tormevo.maxremote.data.RemoteDao;
import com.tormevo.maxremote.model.RemoteConfig;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * The NewApi lint check is suppressed for the whole class, while the action-bar calls in
 * onCreateOptionsMenu sit behind a runtime SDK_INT check instead.
 */
@SuppressLint("NewApi")
public class PersonalizarRemote extends Activity {

	/**
	 * Slot views imBtp1 to imBtp20 match config slots 1 to 20 and sit four per row: 1-4 in lL1,
	 * 5-8 in lL2, 9-12 in lL3, 13-16 in lL4 and 17-20 in lL5. The other five views only receive
	 * listeners in onCreate.
	 */
	ImageView imTeclado, imMicrofone, imLista, imListaPC, imMouse, imBtp1, imBtp2, imBtp3, imBtp4, imBtp5, 
	imBtp6, imBtp7, imBtp8, imBtp9, imBtp10, imBtp11, imBtp12, imBtp13, imBtp14, imBtp15, imBtp16,
	imBtp17, imBtp18, imBtp19, imBtp20;

	SQLiteDatabase db = null;
	/**
	 * Row containers; atualizarBtn hides a row only when all four of its slots are hidden, and the
	 * add menu makes a row visible again.
	 */
	LinearLayout lL1, lL2, lL3, lL4, lL5;

	static int unsetValue1 = -1; 								
	static int unsetValue2 = -1; 									

	private CharSequence[] arrayContextMenu = null; 				// Vetor com itens do menu de contexto
	private CharSequence[] arrayValoresMenu = null;

	Resources res = null;

	/**
	 * A new instance is created and opened for each database access and closed right after, so no
	 * connection is kept open between calls.
	 */
	RemoteDao dbHelper;
	
	String textValue = "";

	/**
	 * Applies the stored config to the slots and rows. It only ever hides views or swaps images
	 * and never makes anything visible, so it depends on onCreate having set every row and slot to
	 * VISIBLE beforehand.
	 */
	public void atualizarBtn()
	{
		// Opening a fresh connection here means the read sees the latest stored values, including
		// icons written by onOptionsItemSelected.
		dbHelper = new RemoteDao(this);
		dbHelper.open();
		RemoteConfig rem = new RemoteConfig();
		// The remote is looked up by MenuAplicativos.lastSelectedId, cast to int for the DAO. The same id
		// is used for every read and write in this class.
		rem =  dbHelper.getRemote((int) MenuAplicativos.lastSelectedId);
		dbHelper.close();

		// A slot is hidden only when both its button value and its icon value are "-1". A slot
		// added through the menu gets icon "-2", so it stays visible on later loads whatever its
		// button value is.
		if(rem.getButton1().equals("-1") && rem.getIcon1().equals("-1"))
		{
			imBtp1.setVisibility(View.GONE);
		}

		if(rem.getButton2().equals("-1") && rem.getIcon2().equals("-1"))
		{
			imBtp2.setVisibility(View.GONE);
		}

		if(rem.getButton3().equals("-1") && rem.getIcon3().equals("-1"))
		{
			imBtp3.setVisibility(View.GONE);
		}

		if(rem.getButton4().equals("-1") && rem.getIcon4().equals("-1"))
		{
			imBtp4.setVisibility(View.GONE);
		}

		if(rem.getButton5().equals("-1") && rem.getIcon5().equals("-1"))
		{
			imBtp5.setVisibility(View.GONE);
		}

		if(rem.getButton6().equals("-1") && rem.getIcon6().equals("-1"))
		{
			imBtp6.setVisibility(View.GONE);
		}

		if(rem.getButton7().equals("-1") && rem.getIcon7().equals("-1"))
		{
			imBtp7.setVisibility(View.GONE);
		}

		if(rem.getButton8().equals("-1") && rem.getIcon8().equals("-1"))
		{
			imBtp8.setVisibility(View.GONE);
		}

		if(rem.getButton9().equals("-1") && rem.getIcon9().equals("-1"))
		{
			imBtp9.setVisibility(View.GONE);
		}

		if(rem.getButton10().equals("-1") && rem.getIcon10().equals("-1"))
		{
			imBtp10.setVisibility(View.GONE);
		}

		if(rem.getButton11().equals("-1") && rem.getIcon11().equals("-1"))
		{
			imBtp11.setVisibility(View.GONE);
		}

		if(rem.getButton12().equals("-1") && rem.getIcon12().equals("-1"))
		{
			imBtp12.setVisibility(View.GONE);
		}

		if(rem.getButton13().equals("-1") && rem.getIcon13().equals("-1"))
		{
			imBtp13.setVisibility(View.GONE);
		}

		if(rem.getButton14().equals("-1") && rem.getIcon14().equals("-1"))
		{
			imBtp14.setVisibility(View.GONE);
		}

		if(rem.getButton15().equals("-1") && rem.getIcon15().equals("-1"))
		{
			imBtp15.setVisibility(View.GONE);
		}

		if(rem.getButton16().equals("-1") && rem.getIcon16().equals("-1"))
		{
			imBtp16.setVisibility(View.GONE);
		}

		if(rem.getButton17().equals("-1") && rem.getIcon17().equals("-1"))
		{
			imBtp17.setVisibility(View.GONE);
		}

		if(rem.getButton18().equals("-1") && rem.getIcon18().equals("-1"))
		{
			imBtp18.setVisibility(View.GONE);
		}

		if(rem.getButton19().equals("-1") && rem.getIcon19().equals("-1"))
		{
			imBtp19.setVisibility(View.GONE);
		}

		if(rem.getButton20().equals("-1") && rem.getIcon20().equals("-1"))
		{
			imBtp20.setVisibility(View.GONE);
		}

		// Any icon other than "-1" and "-2" is parsed as a position in imgIcons, so it must be a
		// decimal string from 0 to imgIcons.length - 1; parseInt throws on a non-numeric value.
		// For example, icon "3" shows R.drawable.play. With "-1" or "-2" the image from the layout
		// is left unchanged.
		if(!rem.getIcon1().equals("-1") && !rem.getIcon1().equals("-2"))
		{
			imBtp1.setImageResource(imgIcons[Integer.parseInt(rem.getIcon1())]);
		}
		if(!rem.getIcon2().equals("-1") && !rem.getIcon2().equals("-2"))
		{
			imBtp2.setImageResource(imgIcons[Integer.parseInt(rem.getIcon2())]);
		}
		if(!rem.getIcon3().equals("-1") && !rem.getIcon3().equals("-2"))
		{
			imBtp3.setImageResource(imgIcons[Integer.parseInt(rem.getIcon3())]);
		}
		if(!rem.getIcon4().equals("-1") && !rem.getIcon4().equals("-2"))
		{
			imBtp4.setImageResource(imgIcons[Integer.parseInt(rem.getIcon4())]);
		}
		if(!rem.getIcon5().equals("-1") && !rem.getIcon5().equals("-2"))
		{
			imBtp5.setImageResource(imgIcons[Integer.parseInt(rem.getIcon5())]);
		}
		if(!rem.getIcon6().equals("-1") && !rem.getIcon6().equals("-2"))
		{
			imBtp6.setImageResource(imgIcons[Integer.parseInt(rem.getIcon6())]);
		}
		if(!rem.getIcon7().equals("-1") && !rem.getIcon7().equals("-2"))
		{
			imBtp7.setImageResource(imgIcons[Integer.parseInt(rem.getIcon7())]);
		}
		if(!rem.getIcon8().equals("-1") && !rem.getIcon8().equals("-2"))
		{
			imBtp8.setImageResource(imgIcons[Integer.parseInt(rem.getIcon8())]);
		}
		if(!rem.getIcon9().equals("-1") && !rem.getIcon9().equals("-2"))
		{
			imBtp9.setImageResource(imgIcons[Integer.parseInt(rem.getIcon9())]);
		}
		if(!rem.getIcon10().equals("-1") && !rem.getIcon10().equals("-2"))
		{
			imBtp10.setImageResource(imgIcons[Integer.parseInt(rem.getIcon10())]);
		}
		if(!rem.getIcon11().equals("-1") && !rem.getIcon11().equals("-2"))
		{
			imBtp11.setImageResource(imgIcons[Integer.parseInt(rem.getIcon11())]);
		}
		if(!rem.getIcon12().equals("-1") && !rem.getIcon12().equals("-2"))
		{
			imBtp12.setImageResource(imgIcons[Integer.parseInt(rem.getIcon12())]);
		}
		if(!rem.getIcon13().equals("-1") && !rem.getIcon13().equals("-2"))
		{
			imBtp13.setImageResource(imgIcons[Integer.parseInt(rem.getIcon13())]);
		}
		if(!rem.getIcon14().equals("-1") && !rem.getIcon14().equals("-2"))
		{
			imBtp14.setImageResource(imgIcons[Integer.parseInt(rem.getIcon14())]);
		}
		if(!rem.getIcon15().equals("-1") && !rem.getIcon15().equals("-2"))
		{
			imBtp15.setImageResource(imgIcons[Integer.parseInt(rem.getIcon15())]);
		}
		if(!rem.getIcon16().equals("-1") && !rem.getIcon16().equals("-2"))
		{
			imBtp16.setImageResource(imgIcons[Integer.parseInt(rem.getIcon16())]);
		}
		if(!rem.getIcon17().equals("-1") && !rem.getIcon17().equals("-2"))
		{
			imBtp17.setImageResource(imgIcons[Integer.parseInt(rem.getIcon17())]);
		}
		if(!rem.getIcon18().equals("-1") && !rem.getIcon18().equals("-2"))
		{
			imBtp18.setImageResource(imgIcons[Integer.parseInt(rem.getIcon18())]);
		}
		if(!rem.getIcon19().equals("-1") && !rem.getIcon19().equals("-2"))
		{
			imBtp19.setImageResource(imgIcons[Integer.parseInt(rem.getIcon19())]);
		}
		if(!rem.getIcon20().equals("-1") && !rem.getIcon20().equals("-2"))
		{
			imBtp20.setImageResource(imgIcons[Integer.parseInt(rem.getIcon20())]);
		}

		// These row checks must come after the slot pass above because they read the visibility
		// that pass just set; for example, if slots 5 to 8 all hold "-1" for both button and icon,
		// lL2 is hidden as well.
		if(imBtp1.getVisibility() == View.GONE && imBtp2.getVisibility() == View.GONE &&
				imBtp3.getVisibility() == View.GONE && imBtp4.getVisibility() == View.GONE)
		{
			lL1.setVisibility(View.GONE);
		}
		if(imBtp5.getVisibility() == View.GONE && imBtp6.getVisibility() == View.GONE &&
				imBtp7.getVisibility() == View.GONE && imBtp8.getVisibility() == View.GONE)
		{
			lL2.setVisibility(View.GONE);
		}
		if(imBtp9.getVisibility() == View.GONE && imBtp10.getVisibility() == View.GONE &&
				imBtp11.getVisibility() == View.GONE && imBtp12.getVisibility() == View.GONE)
		{
			lL3.setVisibility(View.GONE);
		}
		if(imBtp13.getVisibility() == View.GONE && imBtp14.getVisibility() == View.GONE &&
				imBtp15.getVisibility() == View.GONE && imBtp16.getVisibility() == View.GONE)
		{
			lL4.setVisibility(View.GONE);
		}
		if(imBtp17.getVisibility() == View.GONE && imBtp18.getVisibility() == View.GONE &&
				imBtp19.getVisibility() == View.GONE && imBtp20.getVisibility() == View.GONE)
		{
			lL5.setVisibility(View.GONE);
		}

	}

	/**
	 * Lookup table for stored icon values, where the stored value is the position in this array.
	 * Entries can only be appended safely; inserting or reordering would change the picture of
	 * every saved slot that points at or past the changed spot.
	 */
	Integer[] imgIcons = {R.drawable.splay, R.drawable.pause, R.drawable.stop, R.drawable.play, R.drawable.normal, R.drawable.next, R.drawable.previous,
			R.drawable.rewind, R.drawable.fast_forward, R.drawable.wabaanterior, R.drawable.wabaproxima, R.drawable.repeat, R.drawable.full_screen, 
			R.drawable.seta, R.drawable.shuffle, R.drawable.wabrir, R.drawable.wfavoritos, R.drawable.wfechar, R.drawable.whome,
			R.drawable.wrecarregar, R.drawable.wvoltar, R.drawable.irpara, R.drawable.legenda, R.drawable.device_access_volume_menos, R.drawable.device_access_volume_muted,
			R.drawable.device_access_volume_on, R.drawable.n0, R.drawable.n1, R.drawable.n2, R.drawable.n3, R.drawable.n4, R.drawable.n5, R.drawable.n6, 
			R.drawable.n7, R.drawable.n8, R.drawable.n9, R.drawable.enter, R.drawable.backspace, R.drawable.multiplicar, R.drawable.dividir,
			R.drawable.mais, R.drawable.menos, R.drawable.ponto, R.drawable.virgula, R.drawable.elipse, R.drawable.lupa,
			R.drawable.maolivre, R.drawable.ferramentaforma, R.drawable.formaretangulo, R.drawable.selecionar,
			R.drawable.pincel, R.drawable.pincel2, R.drawable.pincel_recuperacao, R.drawable.texto2, R.drawable.baldedetinta,
			R.drawable.borracha, R.drawable.carimbo, R.drawable.contagotas, R.drawable.cortar, R.drawable.degrade, R.drawable.refazer,
			R.drawable.desfazer, R.drawable.telabranca, R.drawable.telapreta, R.drawable.menu_pc, R.drawable.menu_ajuda, R.drawable.menu_configuracoes,
			R.drawable.menu_controle, R.drawable.menu_energia, R.drawable.menu_executar, R.drawable.menu_joystick, R.drawable.menu_mouse,
			R.drawable.menu_sair, R.drawable.menu_slideshow, R.drawable.menu_teclado_numerico, R.drawable.menu_transferir_texto};



		/**
		 * Shows the action list for one slot. The items come from the menu_contexto_personalizado
		 * string array, and a click on an item goes to ButtonImageDialogListener, which receives
		 * this activity and the tapped view. The positive button, labelled with the Cancel string,
		 * goes to PersonalizarRemoteDismissListener.
		 */
		public void configuraBotao(View view) {

			// res and arrayContextMenu are fields, so they keep the values from the most recent
			// call.
			res = getApplicationContext().getResources();
			arrayContextMenu = res.getStringArray(R.array.menu_contexto_personalizado);

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.acao);

			builder.setItems(arrayContextMenu, new ButtonImageDialogListener(this, view))
			.setPositiveButton(getApplicationContext().getResources().getString(R.string.Cancel), new PersonalizarRemoteDismissListener(this));

			AlertDialog dialog = builder.create();
			dialog.show();
		}

		/**
		 * Back always finishes this screen and starts MenuAplicativos with an explicit intent
		 * instead of relying on the back stack.
		 */
		@Override
		public void onBackPressed()
		{
			Intent telaInicial = new Intent(Intent.ACTION_MAIN);
			telaInicial.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			finish();
			telaInicial = new Intent(getApplicationContext(), MenuAplicativos.class);

			startActivity(telaInicial);
		}

		/**
		 * The order of steps matters: views are looked up first, then every row and slot is reset
		 * to visible, then listeners are attached, and atualizarBtn runs last because it reads and
		 * hides the views set up here.
		 */
		@Override
		protected void onCreate(Bundle savedInstanceState) 
		{
			super.onCreate(savedInstanceState);
			// The layout must define every id looked up below, because findViewById returns null
			// for a missing id and the later setVisibility calls would then throw.
			setContentView(R.layout.remote_personalizado);

			imTeclado = (ImageView) findViewById(R.id.imTeclado);
			imMicrofone = (ImageView) findViewById(R.id.imMicrofone);
			imLista = (ImageView) findViewById(R.id.imLista);
			imListaPC = (ImageView) findViewById(R.id.imListaPC);
			imMouse = (ImageView) findViewById(R.id.imMouse);

			imBtp1 = (ImageView) findViewById(R.id.imBtp1);
			imBtp2 = (ImageView) findViewById(R.id.imBtp2);
			imBtp3 = (ImageView) findViewById(R.id.imBtp3);
			imBtp4 = (ImageView) findViewById(R.id.imBtp4);
			imBtp5 = (ImageView) findViewById(R.id.imBtp5);
			imBtp6 = (ImageView) findViewById(R.id.imBtp6);
			imBtp7 = (ImageView) findViewById(R.id.imBtp7);
			imBtp8 = (ImageView) findViewById(R.id.imBtp8);
			imBtp9 = (ImageView) findViewById(R.id.imBtp9);
			imBtp10 = (ImageView) findViewById(R.id.imBtp10);
			imBtp11 = (ImageView) findViewById(R.id.imBtp11);
			imBtp12 = (ImageView) findViewById(R.id.imBtp12);
			imBtp13 = (ImageView) findViewById(R.id.imBtp13);
			imBtp14 = (ImageView) findViewById(R.id.imBtp14);
			imBtp15 = (ImageView) findViewById(R.id.imBtp15);
			imBtp16 = (ImageView) findViewById(R.id.imBtp16);
			imBtp17 = (ImageView) findViewById(R.id.imBtp17);
			imBtp18 = (ImageView) findViewById(R.id.imBtp18);
			imBtp19 = (ImageView) findViewById(R.id.imBtp19);
			imBtp20 = (ImageView) findViewById(R.id.imBtp20);

			lL1 = (LinearLayout) findViewById(R.id.lL1);
			lL2 = (LinearLayout) findViewById(R.id.lL2);
			lL3 = (LinearLayout) findViewById(R.id.lL3);
			lL4 = (LinearLayout) findViewById(R.id.lL4);
			lL5 = (LinearLayout) findViewById(R.id.lL5);

			// Everything is forced visible so that atualizarBtn, which can only hide, starts from
			// a known state.
			lL1.setVisibility(View.VISIBLE);
			lL2.setVisibility(View.VISIBLE);
			lL3.setVisibility(View.VISIBLE);
			lL4.setVisibility(View.VISIBLE);
			lL5.setVisibility(View.VISIBLE);

			imBtp1.setVisibility(View.VISIBLE);
			imBtp2.setVisibility(View.VISIBLE);
			imBtp3.setVisibility(View.VISIBLE);
			imBtp4.setVisibility(View.VISIBLE);
			imBtp5.setVisibility(View.VISIBLE);
			imBtp6.setVisibility(View.VISIBLE);
			imBtp7.setVisibility(View.VISIBLE);
			imBtp8.setVisibility(View.VISIBLE);
			imBtp9.setVisibility(View.VISIBLE);
			imBtp10.setVisibility(View.VISIBLE);
			imBtp11.setVisibility(View.VISIBLE);
			imBtp12.setVisibility(View.VISIBLE);
			imBtp13.setVisibility(View.VISIBLE);
			imBtp14.setVisibility(View.VISIBLE);
			imBtp15.setVisibility(View.VISIBLE);
			imBtp16.setVisibility(View.VISIBLE);
			imBtp17.setVisibility(View.VISIBLE);
			imBtp18.setVisibility(View.VISIBLE);
			imBtp19.setVisibility(View.VISIBLE);
			imBtp20.setVisibility(View.VISIBLE);

			// The "maxremote" preferences file holds the hint flag. A missing key reads as 0, so
			// the hint appears on first use and on every later create for as long as the stored
			// value stays 0.
			SharedPreferences config = getSharedPreferences("maxremote", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = config.edit();
			int exibirmensagem = config.getInt("exibirmensagempersonalizar", 0);

			if(exibirmensagem == 0)
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(R.string.tituloremote);
				builder.setMessage(R.string.msg_personalizado);
				builder.setPositiveButton("Ok", new RemoteDialogCancelListener(this));
				// The editor is handed to the neutral button's listener; this method itself never
				// writes or commits it.
				builder.setNeutralButton(R.string.naoexibirnovamente, new MessageDismissListener(this, editor));
				builder.show();
			}
			
			// Each slot gets its own listener class together with this activity. The order in
			// which they are registered does not matter because each one is attached to a
			// different view.
			imBtp1.setOnClickListener(new ButtonSlot1Listener(this));

			imBtp2.setOnClickListener(new ButtonSlot2Listener(this));

			imBtp3.setOnClickListener(new ButtonSlot3Listener(this));

			imBtp4.setOnClickListener(new ButtonSlot4Listener(this));

			imBtp11.setOnClickListener(new ButtonSlot11Listener(this));

			imBtp5.setOnClickListener(new ButtonSlot5Listener(this));

			imBtp6.setOnClickListener(new ButtonSlot6Listener(this));

			imBtp7.setOnClickListener(new RemoteButton7ClickListener(this));

			imBtp8.setOnClickListener(new RemoteButton8ClickListener(this));

			imBtp15.setOnClickListener(new RemoteButton15ClickListener(this));

			imBtp9.setOnClickListener(new RemoteButton9ClickListener(this));


			imBtp10.setOnClickListener(new RemoteButton10ClickListener(this));


			imBtp12.setOnClickListener(new RemoteButton12ClickListener(this));

			imBtp13.setOnClickListener(new RemoteButton13ClickListener(this));


			imBtp14.setOnClickListener(new RemoteButton14ClickListener(this));


			imBtp16.setOnClickListener(new RemoteButton16ClickListener(this));


			imBtp17.setOnClickListener(new RemoteButton17ClickListener(this));


			imBtp18.setOnClickListener(new RemoteButton18ClickListener(this));


			imBtp19.setOnClickListener(new RemoteButton19ClickListener(this));


			imBtp20.setOnClickListener(new ButtonSlot20Listener(this));

			// The five views outside the slot grid get their own listener classes as well.
			imMouse.setOnClickListener(new RemoteMouseNoOpClickListener(this));

			imTeclado.setOnClickListener(new RemoteKeyboardNoOpClickListener(this));

			imMicrofone.setOnClickListener(new RemoteMicrophoneNoOpClickListener(this));

			imListaPC.setOnClickListener(new RemotePcAppListNoOpClickListener(this));

			imLista.setOnClickListener(new RemoteAppListNoOpClickListener(this));

			// This is called last so that every field it touches is already bound and visible.
			atualizarBtn();

		}
		/**
		 * Adds five menu items with ids 1 to 5, one per row; these ids must match the ones handled
		 * in onOptionsItemSelected. It also shows the current remote's name: on API 11 and later
		 * it goes in the action bar subtitle under the app name, and on earlier versions it
		 * becomes the window title.
		 */
		@SuppressLint("NewApi")
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {

			getMenuInflater();

			if(Build.VERSION.SDK_INT >= 11)
			{
				// Flag 0 is MenuItem.SHOW_AS_ACTION_NEVER, which keeps the items in the overflow
				// menu; the order arguments 1 to 5 keep them in row order.
				menu.add(0, 1, 1, R.string.action_adicionar).setShowAsActionFlags(0);
				menu.add(0, 2, 2, R.string.action_adicionar2).setShowAsActionFlags(0);
				menu.add(0, 3, 3, R.string.action_adicionar3).setShowAsActionFlags(0);
				menu.add(0, 4, 4, R.string.action_adicionar4).setShowAsActionFlags(0);
				menu.add(0, 5, 5, R.string.action_adicionar5).setShowAsActionFlags(0);

				dbHelper = new RemoteDao(this);
				dbHelper.open();
				RemoteConfig rem = new RemoteConfig();
				// The remote is read again here so the title shows the name currently stored for
				// MenuAplicativos.lastSelectedId.
				rem =  dbHelper.getRemote((int) MenuAplicativos.lastSelectedId);
				dbHelper.close();

				// The name comes from the row that was just read, so renaming the remote elsewhere
				// shows up the next time the menu is built.
				String nomeRemote = rem.getName();

				ActionBar ab = this.getActionBar();
				ab.setSubtitle(nomeRemote);
				ab.setTitle(R.string.app_name);
			}

			else
			{
				// Older versions give every item order 0, so the items appear in the order they
				// are added.
				menu.add(0, 1, 0, R.string.action_adicionar);
				menu.add(0, 2, 0, R.string.action_adicionar2);
				menu.add(0, 3, 0, R.string.action_adicionar3);
				menu.add(0, 4, 0, R.string.action_adicionar4);
				menu.add(0, 5, 0, R.string.action_adicionar5);

				dbHelper = new RemoteDao(this);
				dbHelper.open();
				RemoteConfig rem = new RemoteConfig();
				rem =  dbHelper.getRemote((int) MenuAplicativos.lastSelectedId);
				dbHelper.close();

				String nomeRemote = rem.getName();

				setTitle(nomeRemote);
			}

			// Returning true lets the menu be displayed.
			return true;
		}

		/**
		 * Reveals the first hidden slot of the row that matches the item id, checking left to
		 * right, and stores "-2" as its icon so atualizarBtn keeps it visible on the next load.
		 * For example, item 2 with imBtp5 visible and imBtp6 hidden shows imBtp6 and calls
		 * updateIcon(id, 6, "-2"). If all four slots in the row are already visible, nothing is
		 * written.
		 */
		@Override
		public boolean onOptionsItemSelected(MenuItem item)
		{

			// One connection serves the whole method and is closed at the end; an id outside 1 to
			// 5 simply opens and closes it.
			dbHelper = new RemoteDao(this); 
			dbHelper.open();

			if(item.getItemId() == 1)
			{
				// The row is made visible first, because a slot inside a hidden row would stay off
				// screen. The row stays visible even when none of its slots was hidden.
				if(lL1.getVisibility() == View.GONE)
				{
					lL1.setVisibility(View.VISIBLE);
				}

				if(imBtp1.getVisibility() == View.GONE)
				{
					imBtp1.setVisibility(View.VISIBLE);
					// The second argument is the slot number from 1 to 20, the same N as in
					// imBtpN.
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 1, "-2");
				}

				else if(imBtp2.getVisibility() == View.GONE)
				{
					imBtp2.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 2, "-2");
				}

				else if(imBtp3.getVisibility() == View.GONE)
				{
					imBtp3.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 3, "-2");
				}

				else if(imBtp4.getVisibility() == View.GONE)
				{
					imBtp4.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 4, "-2");
				}

			}
			else if(item.getItemId() == 2)
			{
				if(lL2.getVisibility() == View.GONE)
				{
					lL2.setVisibility(View.VISIBLE);
				}

				if(imBtp5.getVisibility() == View.GONE)
				{
					imBtp5.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 5, "-2");
				}

				else if(imBtp6.getVisibility() == View.GONE)
				{
					imBtp6.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 6, "-2");
				}

				else if(imBtp7.getVisibility() == View.GONE)
				{
					imBtp7.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 7, "-2");
				}

				else if(imBtp8.getVisibility() == View.GONE)
				{
					imBtp8.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 8, "-2");
				}

			}
			else if(item.getItemId() == 3)
			{
				if(lL3.getVisibility() == View.GONE)
				{
					lL3.setVisibility(View.VISIBLE);
				}

				if(imBtp9.getVisibility() == View.GONE)
				{
					imBtp9.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 9, "-2");
				}

				else if(imBtp10.getVisibility() == View.GONE)
				{  
					imBtp10.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 10, "-2");
				}

				else if(imBtp11.getVisibility() == View.GONE)
				{
					imBtp11.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 11, "-2");
				}

				else if(imBtp12.getVisibility() == View.GONE)
				{
					imBtp12.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 12, "-2");
				}

			}
			else if(item.getItemId() == 4)
			{
				if(lL4.getVisibility() == View.GONE)
				{
					lL4.setVisibility(View.VISIBLE);
				}

				if(imBtp13.getVisibility() == View.GONE)
				{  
					imBtp13.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 13, "-2");
				}

				else if(imBtp14.getVisibility() == View.GONE)
				{  
					imBtp14.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 14, "-2");
				}

				else if(imBtp15.getVisibility() == View.GONE)
				{  
					imBtp15.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 15, "-2");
				}

				else if(imBtp16.getVisibility() == View.GONE)
				{ 
					imBtp16.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 16, "-2");
				}
			}

			else if(item.getItemId() == 5)
			{
				if(lL5.getVisibility() == View.GONE)
				{
					lL5.setVisibility(View.VISIBLE);
				}

				if(imBtp17.getVisibility() == View.GONE)
				{
					imBtp17.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 17, "-2");
				}

				else if(imBtp18.getVisibility() == View.GONE)
				{
					imBtp18.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 18, "-2");
				}

				else if(imBtp19.getVisibility() == View.GONE)
				{
					imBtp19.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 19, "-2");
				}

				else if(imBtp20.getVisibility() == View.GONE)
				{  
					imBtp20.setVisibility(View.VISIBLE);
					dbHelper.updateIcon((int) MenuAplicativos.lastSelectedId, 20, "-2");
				}
			}

			// The database is closed only after all branches, since each branch may write through
			// the same connection.
			dbHelper.close();
			// Every item is reported as handled, including ids outside 1 to 5.
			return true;
		}

		/**
		 * Start and stop are sent to the EasyTracker singleton as a pair around this activity's
		 * visible lifetime, so its analytics can count this screen.
		 */
		@Override
		public void onStart() {
			super.onStart();
			EasyTracker.getInstance(this).activityStart(this); 
		}

		@Override
		public void onStop() {
			super.onStop();
			// This must pair with the activityStart call in onStart; it runs after super.onStop.
			EasyTracker.getInstance(this).activityStop(this); 
		}

}
