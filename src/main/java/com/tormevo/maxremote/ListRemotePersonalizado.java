/*
 * Lets the user build the key sequence of one customizable remote button as a list. The stored
 * sequence for the selected button is loaded from the database as colon-separated codes, turned
 * into display names with codeToKey, and shown through an adapter backed by keySequence. The add
 * and pause buttons, and taps on list items, open dialogs whose choices are handled by listener
 * classes that receive this activity. keyCodeFor and sequenceToCodes convert the other way, from
 * names back to a code string. options, allKeys and resources are shared scratch fields that
 * several methods overwrite before reading.
 */
package com.tormevo.maxremote;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tormevo.maxremote.data.RemoteDao;
import com.tormevo.maxremote.model.RemoteConfig;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;

public class ListRemotePersonalizado extends ListActivity {

	SQLiteDatabase db = null;
	/**
	 * Display names of the keys, in order; the adapter is built over this same list, so changes
	 * appear after notifyDataSetChanged.
	 */
	ArrayList<String> keySequence = new ArrayList<String>();
	/**
	 * Raw stored code string for the selected button, such as "17:67:"; it stays empty when there
	 * is no record or no matching button slot.
	 */
	String sequence = "";
	CharSequence[] options = null;
	private CharSequence[] allKeys = null;
	private Resources resources = null;
	ArrayAdapter adapter;
	/**
	 * Stays -1 until a list item is tapped; after that it holds 0 to 3 for the menu variant chosen
	 * in onListItemClick.
	 */
	int selectedMenu = -1;

	RemoteConfig remoteRecord;

	List savedSequences;

	RemoteDao remoteDatabase;

	private List savedState;

	// Converte o nome de uma tecla (ou pausa) no seu código
	public String keyCodeFor(String selectedKey) {
		// Tests the name against a fixed chain of labels and returns the first match's code, or an
		// empty string when nothing matches. For example, "Ctrl" gives "17", and both the
		// Portuguese and the English space labels give "32". The first test compares with the
		// localized release-key label, which yields "kl".
		String codeLetter = "";
		if (selectedKey.equals(resources.getString(R.string.liberar_tecla))) {
			codeLetter = "kl";
		} else if (selectedKey.equals("\u2191")) {
			codeLetter = "38";
		} else if (selectedKey.equals("\u2193")) {
			codeLetter = "40";
		} else if (selectedKey.equals("\u2190")) {
			codeLetter = "37";
		} else if (selectedKey.equals("\u2192")) {
			codeLetter = "39";
		} else if (selectedKey.equals("Alt")) {
			codeLetter = "18";
		} else if (selectedKey.equals("Ctrl")) {
			codeLetter = "17";
		} else if (selectedKey.equals("Delete")) {
			codeLetter = "127";
		} else if (selectedKey.equals("End")) {
			codeLetter = "35";
		} else if (selectedKey.equals("Enter")) {
			codeLetter = "10";
		} else if (selectedKey.equals("Escape")) {
			codeLetter = "27";
		} else if (selectedKey.equals("Home")) {
			codeLetter = "36";
		} else if (selectedKey.equals("Page Down")) {
			codeLetter = "34";
		} else if (selectedKey.equals("Page Up")) {
			codeLetter = "33";
		} else if (selectedKey.equals("Shift")) {
			codeLetter = "16";
		} else if (selectedKey.equals("Espa\u00e7o") || selectedKey.equals("Space")) {
			codeLetter = "32";
		} else if (selectedKey.equals("Command/ Windows")) {
			codeLetter = "524";
		} else if (selectedKey.equals("A")) {
			codeLetter = "65";
		} else if (selectedKey.equals("B")) {
			codeLetter = "66";
		} else if (selectedKey.equals("C")) {
			codeLetter = "67";
		} else if (selectedKey.equals("D")) {
			codeLetter = "68";
		} else if (selectedKey.equals("E")) {
			codeLetter = "69";
		} else if (selectedKey.equals("F")) {
			codeLetter = "70";
		} else if (selectedKey.equals("G")) {
			codeLetter = "71";
		} else if (selectedKey.equals("H")) {
			codeLetter = "72";
		} else if (selectedKey.equals("I")) {
			codeLetter = "73";
		} else if (selectedKey.equals("J")) {
			codeLetter = "74";
		} else if (selectedKey.equals("K")) {
			codeLetter = "75";
		} else if (selectedKey.equals("L")) {
			codeLetter = "76";
		} else if (selectedKey.equals("M")) {
			codeLetter = "77";
		} else if (selectedKey.equals("N")) {
			codeLetter = "78";
		} else if (selectedKey.equals("O")) {
			codeLetter = "79";
		} else if (selectedKey.equals("P")) {
			codeLetter = "80";
		} else if (selectedKey.equals("Q")) {
			codeLetter = "81";
		} else if (selectedKey.equals("R")) {
			codeLetter = "82";
		} else if (selectedKey.equals("S")) {
			codeLetter = "83";
		} else if (selectedKey.equals("T")) {
			codeLetter = "84";
		} else if (selectedKey.equals("U")) {
			codeLetter = "85";
		} else if (selectedKey.equals("V")) {
			codeLetter = "86";
		} else if (selectedKey.equals("W")) {
			codeLetter = "87";
		} else if (selectedKey.equals("X")) {
			codeLetter = "88";
		} else if (selectedKey.equals("Y")) {
			codeLetter = "89";
		} else if (selectedKey.equals("Z")) {
			codeLetter = "90";
		} else if (selectedKey.equals("0")) {
			codeLetter = "48";
		} else if (selectedKey.equals("1")) {
			codeLetter = "49";
		} else if (selectedKey.equals("2")) {
			codeLetter = "50";
		} else if (selectedKey.equals("3")) {
			codeLetter = "51";
		} else if (selectedKey.equals("4")) {
			codeLetter = "52";
		} else if (selectedKey.equals("5")) {
			codeLetter = "53";
		} else if (selectedKey.equals("6")) {
			codeLetter = "54";
		} else if (selectedKey.equals("7")) {
			codeLetter = "55";
		} else if (selectedKey.equals("8")) {
			codeLetter = "56";
		} else if (selectedKey.equals("9")) {
			codeLetter = "57";
		} else if (selectedKey.equals("+")) {
			codeLetter = "107";
		} else if (selectedKey.equals("-")) {
			codeLetter = "45";
		} else if (selectedKey.equals("*")) {
			codeLetter = "106";
		} else if (selectedKey.equals("/")) {
			codeLetter = "111";
		} else if (selectedKey.equals("F1")) {
			codeLetter = "112";
		} else if (selectedKey.equals("F2")) {
			codeLetter = "113";
		} else if (selectedKey.equals("F3")) {
			codeLetter = "114";
		} else if (selectedKey.equals("F4")) {
			codeLetter = "115";
		} else if (selectedKey.equals("F5")) {
			codeLetter = "116";
		} else if (selectedKey.equals("F6")) {
			codeLetter = "117";
		} else if (selectedKey.equals("F7")) {
			codeLetter = "118";
		} else if (selectedKey.equals("F8")) {
			codeLetter = "119";
		} else if (selectedKey.equals("F9")) {
			codeLetter = "120";
		} else if (selectedKey.equals("F10")) {
			codeLetter = "121";
		} else if (selectedKey.equals("F11")) {
			codeLetter = "122";
		} else if (selectedKey.equals("F12")) {
			codeLetter = "123";
		} else if (selectedKey.contains("0.1")) {
			codeLetter = "w100";
		} else if (selectedKey.contains("1")) {
			codeLetter = "w1000";
		} else if (selectedKey.contains("0.2")) {
			codeLetter = "w200";
		} else if (selectedKey.contains("0.3")) {
			codeLetter = "w300";
		} else if (selectedKey.contains("0.4")) {
			codeLetter = "w400";
		} else if (selectedKey.contains("0.5")) {
			codeLetter = "w500";
		} else if (selectedKey.contains("0.6")) {
			codeLetter = "w600";
		} else if (selectedKey.contains("0.7")) {
			codeLetter = "w700";
		} else if (selectedKey.contains("0.8")) {
			codeLetter = "w800";
		} else if (selectedKey.contains("0.9")) {
			codeLetter = "w900";
		}
		return codeLetter;
	}

	// Exibe o diálogo de escolha da pausa
	public void showPauseDialog() {
		// Loads the pause labels into the shared options field and shows them as a dialog;
		// PauseChoiceListener handles a chosen entry and Cancel goes to PauseChoiceCancelListener.
		resources = this.getApplicationContext().getResources();
		options = resources.getStringArray(R.array.pausa);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.escolha_pausa);
		builder.setItems(options, new PauseChoiceListener(this)).setPositiveButton(getApplicationContext().getResources().getString(R.string.Cancel),
				new PauseChoiceCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	// Exibe o diálogo de escolha da tecla
	public void showKeyDialog(final int selectedKey) {
		resources = this.getApplicationContext().getResources();
		allKeys = resources.getStringArray(R.array.todas_teclas);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.escolha_tecla);

		// Builds a list one entry longer than todas_teclas. Index 0 is the release-key label and
		// entry i shows allKeys[i - 1], so with 68 keys the dialog offers 69 choices.
		options = new CharSequence[allKeys.length + 1];
		options[0] = resources.getString(R.string.liberar_tecla);
		for (int i = 1; i < allKeys.length + 1; i++) {
			options[i] = allKeys[i - 1];
		}

		// selectedKey is passed through to KeyChoiceListener together with this activity.
		builder.setItems(options, new KeyChoiceListener(this, selectedKey)).setPositiveButton(getApplicationContext().getResources().getString(R.string.Cancel),
				new KeyChoiceCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	// Cria uma string concatenando o código de cada tecla pressionada
	public String sequenceToCodes() {
		String codeSequence = "";
		// Appends each name's code followed by a colon, so ["Ctrl", "C"] becomes "17:67:" with a
		// trailing colon. A name keyCodeFor does not know adds just ":", and an empty list gives
		// "".
		for (int i = 0; i < keySequence.size(); i++) {
			codeSequence = codeSequence + keyCodeFor(keySequence.get(i).toString()) + ":";
		}
		Log.d("CONVERTE SEQUENCIA", "" + codeSequence);
		return codeSequence;
	}

	// Converte o código de uma tecla (ou pausa) no nome exibido
	public String codeToKey(String codeLetter) {
		// Reloads both arrays on each call and overwrites the shared fields: options now holds
		// todas_teclas and allKeys holds pausa, swapped relative to how the dialog methods use
		// them.
		resources = this.getApplicationContext().getResources();
		options = resources.getStringArray(R.array.todas_teclas);
		allKeys = resources.getStringArray(R.array.pausa);
		String keyLetter = "";

		if (codeLetter.equals("kl")) {
			keyLetter = resources.getString(R.string.liberar_tecla);
		} else if (codeLetter.equals("38")) {
			// Key codes map to positions in todas_teclas, so this chain depends on that array's
			// order matching keyCodeFor: "38" gives entry 0, "17" gives entry 5 and "123" gives
			// entry 67.
			keyLetter = (String) options[0];
		} else if (codeLetter.equals("40")) {
			keyLetter = (String) options[1];
		} else if (codeLetter.equals("37")) {
			keyLetter = (String) options[2];
		} else if (codeLetter.equals("39")) {
			keyLetter = (String) options[3];
		} else if (codeLetter.equals("18")) {
			keyLetter = (String) options[4];
		} else if (codeLetter.equals("17")) {
			keyLetter = (String) options[5];
		} else if (codeLetter.equals("127")) {
			keyLetter = (String) options[6];
		} else if (codeLetter.equals("35")) {
			keyLetter = (String) options[7];
		} else if (codeLetter.equals("10")) {
			keyLetter = (String) options[8];
		} else if (codeLetter.equals("27")) {
			keyLetter = (String) options[9];
		} else if (codeLetter.equals("36")) {
			keyLetter = (String) options[10];
		} else if (codeLetter.equals("34")) {
			keyLetter = (String) options[11];
		} else if (codeLetter.equals("33")) {
			keyLetter = (String) options[12];
		} else if (codeLetter.equals("16")) {
			keyLetter = (String) options[13];
		} else if (codeLetter.equals("32")) {
			keyLetter = (String) options[14];
		} else if (codeLetter.equals("524")) {
			keyLetter = (String) options[15];
		} else if (codeLetter.equals("65")) {
			keyLetter = (String) options[16];
		} else if (codeLetter.equals("66")) {
			keyLetter = (String) options[17];
		} else if (codeLetter.equals("67")) {
			keyLetter = (String) options[18];
		} else if (codeLetter.equals("68")) {
			keyLetter = (String) options[19];
		} else if (codeLetter.equals("69")) {
			keyLetter = (String) options[20];
		} else if (codeLetter.equals("70")) {
			keyLetter = (String) options[21];
		} else if (codeLetter.equals("71")) {
			keyLetter = (String) options[22];
		} else if (codeLetter.equals("72")) {
			keyLetter = (String) options[23];
		} else if (codeLetter.equals("73")) {
			keyLetter = (String) options[24];
		} else if (codeLetter.equals("74")) {
			keyLetter = (String) options[25];
		} else if (codeLetter.equals("75")) {
			keyLetter = (String) options[26];
		} else if (codeLetter.equals("76")) {
			keyLetter = (String) options[27];
		} else if (codeLetter.equals("77")) {
			keyLetter = (String) options[28];
		} else if (codeLetter.equals("78")) {
			keyLetter = (String) options[29];
		} else if (codeLetter.equals("79")) {
			keyLetter = (String) options[30];
		} else if (codeLetter.equals("80")) {
			keyLetter = (String) options[31];
		} else if (codeLetter.equals("81")) {
			keyLetter = (String) options[32];
		} else if (codeLetter.equals("82")) {
			keyLetter = (String) options[33];
		} else if (codeLetter.equals("83")) {
			keyLetter = (String) options[34];
		} else if (codeLetter.equals("84")) {
			keyLetter = (String) options[35];
		} else if (codeLetter.equals("85")) {
			keyLetter = (String) options[36];
		} else if (codeLetter.equals("86")) {
			keyLetter = (String) options[37];
		} else if (codeLetter.equals("87")) {
			keyLetter = (String) options[38];
		} else if (codeLetter.equals("88")) {
			keyLetter = (String) options[39];
		} else if (codeLetter.equals("89")) {
			keyLetter = (String) options[40];
		} else if (codeLetter.equals("90")) {
			keyLetter = (String) options[41];
		} else if (codeLetter.equals("48")) {
			keyLetter = (String) options[42];
		} else if (codeLetter.equals("49")) {
			keyLetter = (String) options[43];
		} else if (codeLetter.equals("50")) {
			keyLetter = (String) options[44];
		} else if (codeLetter.equals("51")) {
			keyLetter = (String) options[45];
		} else if (codeLetter.equals("52")) {
			keyLetter = (String) options[46];
		} else if (codeLetter.equals("53")) {
			keyLetter = (String) options[47];
		} else if (codeLetter.equals("54")) {
			keyLetter = (String) options[48];
		} else if (codeLetter.equals("55")) {
			keyLetter = (String) options[49];
		} else if (codeLetter.equals("56")) {
			keyLetter = (String) options[50];
		} else if (codeLetter.equals("57")) {
			keyLetter = (String) options[51];
		} else if (codeLetter.equals("107")) {
			keyLetter = (String) options[52];
		} else if (codeLetter.equals("45")) {
			keyLetter = (String) options[53];
		} else if (codeLetter.equals("106")) {
			keyLetter = (String) options[54];
		} else if (codeLetter.equals("111")) {
			keyLetter = (String) options[55];
		} else if (codeLetter.equals("112")) {
			keyLetter = (String) options[56];
		} else if (codeLetter.equals("113")) {
			keyLetter = (String) options[57];
		} else if (codeLetter.equals("114")) {
			keyLetter = (String) options[58];
		} else if (codeLetter.equals("115")) {
			keyLetter = (String) options[59];
		} else if (codeLetter.equals("116")) {
			keyLetter = (String) options[60];
		} else if (codeLetter.equals("117")) {
			keyLetter = (String) options[61];
		} else if (codeLetter.equals("118")) {
			keyLetter = (String) options[62];
		} else if (codeLetter.equals("119")) {
			keyLetter = (String) options[63];
		} else if (codeLetter.equals("120")) {
			keyLetter = (String) options[64];
		} else if (codeLetter.equals("121")) {
			keyLetter = (String) options[65];
		} else if (codeLetter.equals("122")) {
			keyLetter = (String) options[66];
		} else if (codeLetter.equals("123")) {
			keyLetter = (String) options[67];
		} else if (codeLetter.contains("w100") && !codeLetter.contains("w1000")) {
			keyLetter = (String) allKeys[1];
		} else if (codeLetter.contains("w1000")) {
			keyLetter = (String) allKeys[0];
		} else if (codeLetter.contains("w200")) {
			keyLetter = (String) allKeys[2];
		} else if (codeLetter.contains("w300")) {
			keyLetter = (String) allKeys[3];
		} else if (codeLetter.contains("w400")) {
			keyLetter = (String) allKeys[4];
		} else if (codeLetter.contains("w500")) {
			keyLetter = (String) allKeys[5];
		} else if (codeLetter.contains("w600")) {
			keyLetter = (String) allKeys[6];
		} else if (codeLetter.contains("w700")) {
			keyLetter = (String) allKeys[7];
		} else if (codeLetter.contains("w800")) {
			keyLetter = (String) allKeys[8];
		} else if (codeLetter.contains("w900")) {
			keyLetter = (String) allKeys[9];
		}
		// An unknown code returns an empty string, and so does the empty piece that a leading
		// colon produces.
		return keyLetter;
	}

	// Carrega a sequência salva do botão selecionado
	public void loadSequence() {

		// The database is open only around the single read; the record id comes from
		// MenuAplicativos.lastSelectedId.
		remoteDatabase.open();
		remoteRecord = remoteDatabase.getRemote((int) MenuAplicativos.lastSelectedId);
		remoteDatabase.close();

		if (remoteRecord != null) {
			// PersonalizarRemote.unsetValue2 picks which of the twenty button columns to read;
			// values outside 1 to 20 leave sequence as it was.
			if (PersonalizarRemote.unsetValue2 == 1) {
				sequence = remoteRecord.getButton1();
			} else if (PersonalizarRemote.unsetValue2 == 2) {
				sequence = remoteRecord.getButton2();
			} else if (PersonalizarRemote.unsetValue2 == 3) {
				sequence = remoteRecord.getButton3();
			} else if (PersonalizarRemote.unsetValue2 == 4) {
				sequence = remoteRecord.getButton4();
			} else if (PersonalizarRemote.unsetValue2 == 5) {
				sequence = remoteRecord.getButton5();
			} else if (PersonalizarRemote.unsetValue2 == 6) {
				sequence = remoteRecord.getButton6();
			} else if (PersonalizarRemote.unsetValue2 == 7) {
				sequence = remoteRecord.getButton7();
			} else if (PersonalizarRemote.unsetValue2 == 8) {
				sequence = remoteRecord.getButton8();
			} else if (PersonalizarRemote.unsetValue2 == 9) {
				sequence = remoteRecord.getButton9();
			} else if (PersonalizarRemote.unsetValue2 == 10) {
				sequence = remoteRecord.getButton10();
			} else if (PersonalizarRemote.unsetValue2 == 11) {
				sequence = remoteRecord.getButton11();
			} else if (PersonalizarRemote.unsetValue2 == 12) {
				sequence = remoteRecord.getButton12();
			} else if (PersonalizarRemote.unsetValue2 == 13) {
				sequence = remoteRecord.getButton13();
			} else if (PersonalizarRemote.unsetValue2 == 14) {
				sequence = remoteRecord.getButton14();
			} else if (PersonalizarRemote.unsetValue2 == 15) {
				sequence = remoteRecord.getButton15();
			} else if (PersonalizarRemote.unsetValue2 == 16) {
				sequence = remoteRecord.getButton16();
			} else if (PersonalizarRemote.unsetValue2 == 17) {
				sequence = remoteRecord.getButton17();
			} else if (PersonalizarRemote.unsetValue2 == 18) {
				sequence = remoteRecord.getButton18();
			} else if (PersonalizarRemote.unsetValue2 == 19) {
				sequence = remoteRecord.getButton19();
			} else if (PersonalizarRemote.unsetValue2 == 20) {
				sequence = remoteRecord.getButton20();
			}
		}

		if (!sequence.equals("")) {

			if (sequence.charAt(0) == ':')
				sequence.replaceFirst(":", "");

			// split drops trailing empty pieces, so "17:67:" yields ["17", "67"].
			String codes[] = sequence.split(":");
			for (int i = 0; i < codes.length; i++) {
				Log.d("sequencia", "completa " + sequence + " Antes " + codes[i] + " Depois " + codeToKey(codes[i]));
				// Only codes that codeToKey recognises are added. Each add is followed by
				// notifyDataSetChanged, which needs the adapter that onCreate sets before calling
				// this method.
				if (!codeToKey(codes[i]).equals("")) {
					keySequence.add(codeToKey(codes[i]));
					adapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lista_personalisada);

		Button buttonHelp = (Button) findViewById(R.id.imVpersonalizada1);
		Button buttonAdd = (Button) findViewById(R.id.imVpersonalizada2);
		Button buttonPause = (Button) findViewById(R.id.imVpersonalizada3);

		// The adapter wraps keySequence directly and must exist before loadSequence, which
		// notifies it.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, keySequence);
		setListAdapter(adapter);

		// remoteDatabase must be created before loadSequence, which opens and closes it.
		remoteDatabase = new RemoteDao(this);

		loadSequence();

		remoteDatabase.open();

		// Every saved remote is read into savedSequences after the button's own sequence has been
		// loaded.
		savedSequences = remoteDatabase.getAllRemotes();

		remoteDatabase.close();

		buttonHelp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Exibe uma mensagem avisando uso correto
				LayoutInflater inflater = getLayoutInflater();
				// Inflates the custom toast layout, inserts the help icon in front of its children
				// at index 0, and sets the help text before showing it for the long duration.
				View layout = inflater.inflate(R.layout.toast_custom,
						(ViewGroup) findViewById(R.id.linearLayoutToast));

				// Adiciona icone na mensagem
				ImageView imageTost = new ImageView(ListRemotePersonalizado.this);
				imageTost.setImageResource(R.drawable.button_help);
				((ViewGroup) layout).addView(imageTost, 0);

				// Adiciona Texto na mensagem
				TextView iconText = (TextView) layout.findViewById(R.id.ToastText);
				iconText.setText(getResources().getString(R.string.msg_help_remote));

				Toast toast = new Toast(ListRemotePersonalizado.this);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);
				toast.show();
			}
		});

		// Adding a key and adding a pause are handled by listener classes that receive this
		// activity.
		buttonAdd.setOnClickListener(new AddKeyClickListener(this));
		buttonPause.setOnClickListener(new AddPauseClickListener(this));
	}

	// Exibe o menu de opções do item clicado
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Chooses the option menu by position. A one-item list uses the single-key menu (0), the
		// first row uses menu_tecla_primeira (1), the last row uses menu_tecla_ultima (2), and any
		// other row uses menu_tecla (3). In a three-row list, tapping id 2 gives variant 2.
		resources = this.getApplicationContext().getResources();
		if (l.getCount() == 1) {
			options = resources.getStringArray(R.array.menu_tecla_unica);
			selectedMenu = 0;
		} else if (id == 0) {
			options = resources.getStringArray(R.array.menu_tecla_primeira);
			selectedMenu = 1;
		} else if (id == l.getCount() - 1) {
			options = resources.getStringArray(R.array.menu_tecla_ultima);
			selectedMenu = 2;
		} else {
			options = resources.getStringArray(R.array.menu_tecla);
			selectedMenu = 3;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The tapped row's id goes to SequenceItemOptionListener; for an ArrayAdapter the id
		// equals the position.
		builder.setItems(options, new SequenceItemOptionListener(this, id))
				.setPositiveButton(getApplicationContext().getResources().getString(R.string.Cancel),
						new ItemOptionsCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// savedState is cast to ArrayList and stored under SAVED_STATE_KEY.
		outState.putSerializable("SAVED_STATE_KEY", (ArrayList) savedState);
		Log.d("EXAMPLE3", "state saved");
	}

	@Override
	public void onStart() {
		super.onStart();
		// Analytics tracking is paired, with activityStart here and activityStop in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

}
