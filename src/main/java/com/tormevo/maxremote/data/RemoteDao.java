/*
 * Reads and writes rows of a SQLite table named remotes, each holding a name, a description and
 * twenty icon/sequence string pairs, and converts them to and from RemoteConfig objects. open()
 * must run first: it stores the writable database from the helper in the database field, which
 * every query, insert, update and delete then uses. close() releases the helper. Reads query all
 * rows with the columns array and convert each row with readRemote by column position;
 * findRemoteId and getRemote then filter the results in memory. Writes build ContentValues keyed
 * by the same column names, and updateIcon and updateSequence change a single i<n> or b<n> column
 * of one row chosen by _id.
 */
package com.tormevo.maxremote.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tormevo.maxremote.R;
import com.tormevo.maxremote.model.RemoteConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Classe de acesso a dados para a tabela de remotes
 */
public class RemoteDao {
	/**
	 * Set only by open(), so open() has to be called before any other data method or they
	 * dereference null.
	 */
	private SQLiteDatabase database;
	private RemoteDatabaseHelper helper;
	/**
	 * Column order is fixed: _id, nomeremote, then icon/sequence pairs i1,b1 through i20,b20, then
	 * descricao, giving 43 columns. readRemote reads by these positions, so reordering this array
	 * shifts every field it fills.
	 */
	private String[] columns = { "_id", "nomeremote", "i1", "b1", "i2", "b2",
			"i3", "b3", "i4", "b4", "i5", "b5", "i6", "b6", "i7", "b7", "i8",
			"b8", "i9", "b9", "i10", "b10", "i11", "b11", "i12", "b12", "i13",
			"b13", "i14", "b14", "i15", "b15", "i16", "b16", "i17", "b17",
			"i18", "b18", "i19", "b19", "i20", "b20", "descricao" };

	/**
	 * Twenty-six drawable ids in order: four minidirecional, ten minibotao, four minirl and eight
	 * minianalogico.
	 */
	private int[] arrayIcons = { R.drawable.minidirecional,
			R.drawable.minidirecional, R.drawable.minidirecional,
			R.drawable.minidirecional, R.drawable.minibotao,
			R.drawable.minibotao, R.drawable.minibotao, R.drawable.minibotao,
			R.drawable.minibotao, R.drawable.minibotao, R.drawable.minibotao,
			R.drawable.minibotao, R.drawable.minibotao, R.drawable.minibotao,
			R.drawable.minirl, R.drawable.minirl, R.drawable.minirl,
			R.drawable.minirl, R.drawable.minianalogico,
			R.drawable.minianalogico, R.drawable.minianalogico,
			R.drawable.minianalogico, R.drawable.minianalogico,
			R.drawable.minianalogico, R.drawable.minianalogico,
			R.drawable.minianalogico };

	
	/**
	 * Construtor da classe
	 * @param context
	 */
	public RemoteDao(Context context) {
		// Only builds the helper; no database is opened until open() runs.
		helper = new RemoteDatabaseHelper(context);
	}

	/**
	 * Leitura de um remote do banco
	 * @param cursor
	 * @param index
	 * @return
	 */
	private RemoteConfig readRemote(Cursor cursor, int index) {
		// Fills a RemoteConfig from the cursor's current row by position, so the caller must have
		// moved the cursor to a valid row first. Index 0 is _id and 1 is the name; icon n sits at
		// 2n and sequence n at 2n+1, so icon 7 is at 14 and button 7 at 15.
		RemoteConfig remote = new RemoteConfig();
		remote.setId(cursor.getLong(0));
		remote.setName(cursor.getString(1));
		remote.setIcon1(cursor.getString(2));
		remote.setButton1(cursor.getString(3));
		remote.setIcon2(cursor.getString(4));
		remote.setButton2(cursor.getString(5));
		remote.setIcon3(cursor.getString(6));
		remote.setButton3(cursor.getString(7));
		remote.setIcon4(cursor.getString(8));
		remote.setButton4(cursor.getString(9));
		remote.setIcon5(cursor.getString(10));
		remote.setButton5(cursor.getString(11));
		remote.setIcon6(cursor.getString(12));
		remote.setButton6(cursor.getString(13));
		remote.setIcon7(cursor.getString(14));
		remote.setButton7(cursor.getString(15));
		remote.setIcon8(cursor.getString(16));
		remote.setButton8(cursor.getString(17));
		remote.setIcon9(cursor.getString(18));
		remote.setButton9(cursor.getString(19));
		remote.setIcon10(cursor.getString(20));
		remote.setButton10(cursor.getString(21));
		remote.setIcon11(cursor.getString(22));
		remote.setButton11(cursor.getString(23));
		remote.setIcon12(cursor.getString(24));
		remote.setButton12(cursor.getString(25));
		remote.setIcon13(cursor.getString(26));
		remote.setButton13(cursor.getString(27));
		remote.setIcon14(cursor.getString(28));
		remote.setButton14(cursor.getString(29));
		remote.setIcon15(cursor.getString(30));
		remote.setButton15(cursor.getString(31));
		remote.setIcon16(cursor.getString(32));
		remote.setButton16(cursor.getString(33));
		remote.setIcon17(cursor.getString(34));
		remote.setButton17(cursor.getString(35));
		remote.setIcon18(cursor.getString(36));
		remote.setButton18(cursor.getString(37));
		remote.setIcon19(cursor.getString(38));
		remote.setButton19(cursor.getString(39));
		remote.setIcon20(cursor.getString(40));
		remote.setButton20(cursor.getString(41));
		// Index 42 is descricao, the last entry of columns.
		remote.setDescription(cursor.getString(42));

		return remote;
	}

	/**
	 * Atualiza o ícone de um botão
	 * @param id
	 * @param botao
	 * @param imagem
	 * @return
	 */
	public int updateIcon(int id, int botao, String imagem) {
		Log.i("ENTROU NO ALTERAR Icone", "ACHOU");
		// Maps botao 1 to 20 onto its icon column, so botao 7 writes i7. Any other value leaves
		// values empty, and SQLiteDatabase.update throws IllegalArgumentException for empty
		// values.
		ContentValues values = new ContentValues();
		if (botao == 1) {
			values.put("i1", imagem);
		} else if (botao == 2) {
			values.put("i2", imagem);
		} else if (botao == 3) {
			values.put("i3", imagem);
		} else if (botao == 4) {
			values.put("i4", imagem);
		}

		else if (botao == 5) {
			values.put("i5", imagem);
		} else if (botao == 6) {
			values.put("i6", imagem);
		} else if (botao == 7) {
			values.put("i7", imagem);
		}

		else if (botao == 8) {
			values.put("i8", imagem);
		}

		else if (botao == 9) {
			values.put("i9", imagem);
		} else if (botao == 10) {
			values.put("i10", imagem);
		} else if (botao == 11) {
			values.put("i11", imagem);
		}

		else if (botao == 12) {
			values.put("i12", imagem);
		} else if (botao == 13) {
			values.put("i13", imagem);
		}

		else if (botao == 14) {
			values.put("i14", imagem);
		} else if (botao == 15) {
			values.put("i15", imagem);
		} else if (botao == 16) {
			values.put("i16", imagem);
		}

		else if (botao == 17) {
			values.put("i17", imagem);
		} else if (botao == 18) {
			values.put("i18", imagem);
		} else if (botao == 19) {
			values.put("i19", imagem);
		} else if (botao == 20) {
			values.put("i20", imagem);
		}

		// Returns the number of rows changed, which is 0 when no row has that _id.
		return database.update("remotes", values, "_id = " + id, null);
	}

	/**
	 * Inserção de um novo remote 
	 * @param remote
	 * @return
	 */
	public long insertRemote(RemoteConfig remote) {
		// Every column except _id is filled, so the database assigns the new row id and
		// remote.getId() is not used.
		ContentValues values = new ContentValues();
		values.put("nomeremote", remote.getName());

		values.put("i1", remote.getIcon1());
		values.put("b1", remote.getButton1());
		values.put("i2", remote.getIcon2());
		values.put("b2", remote.getButton2());
		values.put("i3", remote.getIcon3());
		values.put("b3", remote.getButton3());
		values.put("i4", remote.getIcon4());
		values.put("b4", remote.getButton4());
		values.put("i5", remote.getIcon5());
		values.put("b5", remote.getButton5());
		values.put("i6", remote.getIcon6());
		values.put("b6", remote.getButton6());
		values.put("i7", remote.getIcon7());
		values.put("b7", remote.getButton7());
		values.put("i8", remote.getIcon8());
		values.put("b8", remote.getButton8());
		values.put("i9", remote.getIcon9());
		values.put("b9", remote.getButton9());
		values.put("i10", remote.getIcon10());
		values.put("b10", remote.getButton10());
		values.put("i11", remote.getIcon11());
		values.put("b11", remote.getButton11());
		values.put("i12", remote.getIcon12());
		values.put("b12", remote.getButton12());
		values.put("i13", remote.getIcon13());
		values.put("b13", remote.getButton13());
		values.put("i14", remote.getIcon14());
		values.put("b14", remote.getButton14());
		values.put("i15", remote.getIcon15());
		values.put("b15", remote.getButton15());
		values.put("i16", remote.getIcon16());
		values.put("b16", remote.getButton16());
		values.put("i17", remote.getIcon17());
		values.put("b17", remote.getButton17());
		values.put("i18", remote.getIcon18());
		values.put("b18", remote.getButton18());
		values.put("i19", remote.getIcon19());
		values.put("b19", remote.getButton19());
		values.put("i20", remote.getIcon20());
		values.put("b20", remote.getButton20());

		values.put("descricao", remote.getDescription());
		// Returns the new row id, or -1 if SQLiteDatabase.insert fails.
		return database.insert("remotes", null, values);
	}

	/**
	 * Encontra o Id do remote cujo nome é igual a um dos valores passados
	 * @param id1
	 * @param id2
	 * @return
	 */
	public long findRemoteId(String id1, String id2) {

		// Every row is loaded into memory before matching, because the query passes no selection.
		List<RemoteConfig> remotes = new ArrayList<RemoteConfig>();
		Cursor cursor = database.query("remotes", columns, null, null, null,
				null, null);

		// On an empty table moveToFirst fails and isAfterLast is already true, so the loop is
		// skipped and the method returns -1.
		cursor.moveToFirst();
		int index = 0;
		while (!cursor.isAfterLast()) {
			RemoteConfig remote = readRemote(cursor, index);
			remotes.add(remote);
			cursor.moveToNext();
			index++;
		}
		// Returns the _id of the first row, in cursor order, whose name equals either argument.
		// getName turns a NULL name into "", so such rows match only an empty argument, and a null
		// argument never matches because equals(null) is false.
		for (int i = 0; i < remotes.size(); i++) {
			if (remotes.get(i).getName().equals(id1)
					|| remotes.get(i).getName().equals(id2)) {
				// The cursor is closed on both exits, the early match here and the -1 fall-through
				// below.
				cursor.close();
				return remotes.get(i).getId();
			}
		}

		cursor.close();
		return -1;
	}

	/**
	 * Expõe o banco para uso
	 */
	public void open() {
		// Reassigns the database field each time it is called, including after close().
		database = helper.getWritableDatabase();
	}

	/**
	 * Deleta um remote a partir do Id
	 * @param id
	 */
	public void deleteRemote(int id) {
		// Deletes the row whose _id equals id; an id with no row deletes nothing.
		database.delete("remotes", "_id = " + id, null);

	}

	/**
	 * Atualiza a sequencia de dados de um botão
	 * @param posicao
	 * @param botao
	 * @param sequencia
	 * @return
	 */
	public int updateSequence(int posicao, int botao, String sequencia) {
		Log.i("ENTROU NO ALTERAR Sequencia " + sequencia + " BOTAO " + botao,
				"ACHOU");
		// Same 1-to-20 mapping as updateIcon but onto the b columns, so botao 3 writes b3. posicao
		// is used as the row _id, and any other botao leaves values empty.
		ContentValues values = new ContentValues();
		if (botao == 1) {
			values.put("b1", sequencia);
		} else if (botao == 2) {
			values.put("b2", sequencia);
		} else if (botao == 3) {
			values.put("b3", sequencia);
		} else if (botao == 4) {
			values.put("b4", sequencia);
		}

		else if (botao == 5) {
			values.put("b5", sequencia);
		} else if (botao == 6) {
			values.put("b6", sequencia);
		} else if (botao == 7) {
			values.put("b7", sequencia);
		}

		else if (botao == 8) {
			values.put("b8", sequencia);
		}

		else if (botao == 9) {
			values.put("b9", sequencia);
		} else if (botao == 10) {
			values.put("b10", sequencia);
		} else if (botao == 11) {
			values.put("b11", sequencia);
		}

		else if (botao == 12) {
			values.put("b12", sequencia);
		} else if (botao == 13) {
			values.put("b13", sequencia);
		}

		else if (botao == 14) {
			values.put("b14", sequencia);
		} else if (botao == 15) {
			values.put("b15", sequencia);
		} else if (botao == 16) {
			values.put("b16", sequencia);
		}

		else if (botao == 17) {
			values.put("b17", sequencia);
		} else if (botao == 18) {
			values.put("b18", sequencia);
		} else if (botao == 19) {
			values.put("b19", sequencia);
		} else if (botao == 20) {
			values.put("b20", sequencia);
		}

		return database.update("remotes", values, "_id = " + posicao, null);
	}

	public RemoteConfig getRemote(int pos) {

		// Loads the whole table, as findRemoteId does, then matches by id instead of by name.
		List<RemoteConfig> remotes = new ArrayList<RemoteConfig>();
		Cursor cursor = database.query("remotes", columns, null, null, null,
				null, null);

		cursor.moveToFirst();
		int index = 0;
		while (!cursor.isAfterLast()) {
			RemoteConfig remote = readRemote(cursor, index);
			remotes.add(remote);
			cursor.moveToNext();
			index++;
		}
		for (int i = 0; i < remotes.size(); i++) {
			// pos is widened to long and compared with the stored _id; the method returns null
			// when no row matches.
			if (remotes.get(i).getId() == pos) {
				cursor.close();
				return remotes.get(i);
			}
		}

		cursor.close();
		return null;
	}

	/**
	 * Fecha o banco
	 */
	public void close() {
		// Closing goes through the helper; open() must run again before further reads or writes.
		helper.close();
	}

	/**
	 * Obtém todos os remotes do banco
	 * @return
	 */
	public List getAllRemotes() {
		// Returns a raw List of RemoteConfig in cursor order, which is empty, not null, for an
		// empty table.
		List<RemoteConfig> remotes = new ArrayList<RemoteConfig>();
		Cursor cursor = database.query("remotes", columns, null, null, null,
				null, null);

		cursor.moveToFirst();
		int index = 0;
		while (!cursor.isAfterLast()) {
			RemoteConfig remote = readRemote(cursor, index);
			remotes.add(remote);
			cursor.moveToNext();
			index++;
		}
		// Make sure to close the cursor
		cursor.close();
		return remotes;
	}
}
