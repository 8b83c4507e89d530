/*
 * Reads and writes rows of the teclas table, each pairing a button name with a key and a code,
 * carried in RemoteSummary as name, path and note. open must be called before insert, update or
 * getAll, and close releases the helper.
 */
package com.tormevo.maxremote.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tormevo.maxremote.R;
import com.tormevo.maxremote.model.RemoteSummary;

import java.util.ArrayList;
import java.util.List;

public class KeyDao {

	private SQLiteDatabase database;
	private RemoteDatabaseHelper helper;

	private String[] columns = { "_id", "nomebotao", "tecla", "codigo" };

	private int[] images = { R.drawable.minidirecional,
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

	public KeyDao(Context context) {
		helper = new RemoteDatabaseHelper(context);
	}

	private RemoteSummary readRow(Cursor cursor, int background) {
		RemoteSummary summary = new RemoteSummary();
		summary.setId(cursor.getLong(0));
		// getAll passes the row position as background, so row n takes the nth icon; images has 26
		// entries, so a 27th row throws ArrayIndexOutOfBoundsException.
		summary.setIndex(images[background]);
		summary.setName(cursor.getString(1));
		summary.setPath(cursor.getString(2));
		summary.setNote(cursor.getString(3));
		return summary;
	}

	/**
	 * Returns the new _id, or -1 if the insert fails, for example when any of the three values is
	 * null, since every column is not null.
	 */
	public long insert(RemoteSummary remoteSummary) {
		ContentValues values = new ContentValues();
		values.put("nomebotao", remoteSummary.getName());
		values.put("tecla", remoteSummary.getPath());
		values.put("codigo", remoteSummary.getNote());
		long id = database.insert("teclas", null, values);
		return id;
	}

	public void open() {
		database = helper.getWritableDatabase();
	}

	/**
	 * The row is found by the summary's current name, and that same name is written back, so a
	 * name never changes here. Key and code are replaced in every row with that name, since
	 * nomebotao is not unique. Returns the count changed, 0 when no row has the name.
	 */
	public int update(RemoteSummary remoteSummary) {
		Log.i("ENTROU NO ALTERAR", "ACHOU");
		String nomeantigo = remoteSummary.getName();
		ContentValues values = new ContentValues();
		values.put("nomebotao", remoteSummary.getName());
		values.put("tecla", remoteSummary.getPath());
		values.put("codigo", remoteSummary.getNote());
		int i = database.update("teclas", values, "nomebotao = ?",
				new String[] { String.valueOf(nomeantigo) });
		return i;
	}

	public void close() {
		helper.close();
	}

	public List getAll() {
		List summaries = new ArrayList();

		Cursor cursor = database.query("teclas", columns, null, null, null,
				null, null);

		cursor.moveToFirst();
		int background = 0;

		while (!cursor.isAfterLast()) {

			summaries.add(readRow(cursor, background));
			cursor.moveToNext();
			background++;
		}
		cursor.close();

		return summaries;
	}
}
