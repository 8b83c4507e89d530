/*
 * Reads and writes rows of the joysticks table. Each row is a named layout holding an x and y
 * integer for each of nineteen controls, plus a caption. open must be called before any query,
 * insert, update or delete, because the database field stays null until then; close releases the
 * helper. readRow maps one row, in the order of the columns array, onto a RemoteSettings whose
 * setting1 to setting38 follow the pairs xa, ya through xn, yn. findIdByName and findById load
 * every row into a list and search it in Java.
 */
package com.tormevo.maxremote.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.tormevo.maxremote.R;
import com.tormevo.maxremote.model.RemoteSettings;

import java.util.ArrayList;
import java.util.List;

public class JoystickDao {

	/**
	 * Set only by open; every table method dereferences it, so calling one before open throws
	 * NullPointerException.
	 */
	private SQLiteDatabase database;
	private RemoteDatabaseHelper helper;

	/**
	 * Projection for every query here, 41 names in all; readRow reads by position, so inserting or
	 * reordering a name shifts every index after it.
	 */
	private String[] columns = { "_id", "nomejoystick", "xa", "ya", "xb", "yb",
			"xc", "yc", "xd", "yd", "xw", "yw", "xx", "yx", "xy", "yy", "xz",
			"yz", "xst", "yst", "xsl", "ysl", "xdr", "ydr", "xan", "yan",
			"xan2", "yan2", "xt", "yt", "xr1", "yr1", "xr2", "yr2", "xl1",
			"yl1", "xl2", "yl2", "xn", "yn", "descricao" };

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

	public JoystickDao(Context context) {
		helper = new RemoteDatabaseHelper(context);
	}

	/**
	 * Copies the row under the cursor by column index: 0 is _id, 1 the name, 2 to 39 the 38
	 * coordinates, 40 the caption. For example, index 4 (xb) becomes setting3 and index 39 (yn)
	 * becomes setting38.
	 */
	private RemoteSettings readRow(Cursor cursor, int background) {
		RemoteSettings summary = new RemoteSettings();
		summary.setId(cursor.getLong(0));
		summary.setName(cursor.getString(1));
		summary.setSetting1(cursor.getInt(2));
		summary.setSetting2(cursor.getInt(3));
		summary.setSetting3(cursor.getInt(4));
		summary.setSetting4(cursor.getInt(5));
		summary.setSetting5(cursor.getInt(6));
		summary.setSetting6(cursor.getInt(7));
		summary.setSetting7(cursor.getInt(8));
		summary.setSetting8(cursor.getInt(9));
		summary.setSetting9(cursor.getInt(10));
		summary.setSetting10(cursor.getInt(11));
		summary.setSetting11(cursor.getInt(12));
		summary.setSetting12(cursor.getInt(13));
		summary.setSetting13(cursor.getInt(14));
		summary.setSetting14(cursor.getInt(15));
		summary.setSetting15(cursor.getInt(16));
		summary.setSetting16(cursor.getInt(17));
		summary.setSetting17(cursor.getInt(18));
		summary.setSetting18(cursor.getInt(19));
		summary.setSetting19(cursor.getInt(20));
		summary.setSetting20(cursor.getInt(21));
		summary.setSetting21(cursor.getInt(22));
		summary.setSetting22(cursor.getInt(23));
		summary.setSetting23(cursor.getInt(24));
		summary.setSetting24(cursor.getInt(25));
		summary.setSetting25(cursor.getInt(26));
		summary.setSetting26(cursor.getInt(27));
		summary.setSetting27(cursor.getInt(28));
		summary.setSetting28(cursor.getInt(29));
		summary.setSetting29(cursor.getInt(30));
		summary.setSetting30(cursor.getInt(31));
		summary.setSetting31(cursor.getInt(32));
		summary.setSetting32(cursor.getInt(33));
		summary.setSetting33(cursor.getInt(34));
		summary.setSetting34(cursor.getInt(35));
		summary.setSetting35(cursor.getInt(36));
		summary.setSetting36(cursor.getInt(37));
		summary.setSetting37(cursor.getInt(38));
		summary.setSetting38(cursor.getInt(39));
		summary.setCaption(cursor.getString(40));
		return summary;
	}

	/**
	 * Writes one control's x and y into the row with the given _id, picking the column pair from
	 * chave. For example, chave "r1" with 120 and 300 sets xr1 to 120 and yr1 to 300. A chave
	 * matching no branch leaves values empty, and a null chave throws NullPointerException at the
	 * first equals.
	 */
	public int updatePosition(int id, String chave, int setting1, int setting2) {
		Log.i("ALTERAR POSICAO", "x " + setting1 + "  Y " + setting2);
		ContentValues values = new ContentValues();
		if (chave.equals("a")) {
			values.put("xa", setting1);
			values.put("ya", setting2);
		} else if (chave.equals("b")) {
			values.put("xb", setting1);
			values.put("yb", setting2);
		} else if (chave.equals("c")) {
			values.put("xc", setting1);
			values.put("yc", setting2);
		} else if (chave.equals("d")) {
			values.put("xd", setting1);
			values.put("yd", setting2);
		} else if (chave.equals("w")) {
			values.put("xw", setting1);
			values.put("yw", setting2);
		} else if (chave.equals("x")) {
			values.put("xx", setting1);
			values.put("yx", setting2);
		} else if (chave.equals("y")) {
			values.put("xy", setting1);
			values.put("yy", setting2);
		} else if (chave.equals("z")) {
			values.put("xz", setting1);
			values.put("yz", setting2);
		} else if (chave.equals("st")) {
			values.put("xst", setting1);
			values.put("yst", setting2);
		} else if (chave.equals("sl")) {
			values.put("xsl", setting1);
			values.put("ysl", setting2);
		} else if (chave.equals("dr")) {
			values.put("xdr", setting1);
			values.put("ydr", setting2);
		} else if (chave.equals("an")) {
			values.put("xan", setting1);
			values.put("yan", setting2);
		} else if (chave.equals("an2")) {
			values.put("xan2", setting1);
			values.put("yan2", setting2);
		} else if (chave.equals("t")) {
			values.put("xt", setting1);
			values.put("yt", setting2);
		} else if (chave.equals("r1")) {
			values.put("xr1", setting1);
			values.put("yr1", setting2);
		} else if (chave.equals("r2")) {
			values.put("xr2", setting1);
			values.put("yr2", setting2);
		} else if (chave.equals("l1")) {
			values.put("xl1", setting1);
			values.put("yl1", setting2);
		} else if (chave.equals("l2")) {
			values.put("xl2", setting1);
			values.put("yl2", setting2);
		} else if (chave.equals("n")) {
			values.put("xn", setting1);
			values.put("yn", setting2);
		}
		// _id is the primary key, so at most one row changes; the result is 1 on a match and 0
		// when no row has this id.
		int i = database.update("joysticks", values, "_id = " + id, null);
		return i;
	}

	/**
	 * Every control pair from xa, ya to xl2, yl2 starts at the same point, setting1 and setting2,
	 * while xn and yn take setting37 and setting38. Returns the new _id, or -1 if
	 * SQLiteDatabase.insert fails, for instance on a name already used, since nomejoystick is
	 * unique.
	 */
	public long insert(RemoteSettings remoteSettings) {
		ContentValues values = new ContentValues();
		values.put("nomejoystick", remoteSettings.getName());
		values.put("xa", remoteSettings.getSetting1());
		values.put("ya", remoteSettings.getSetting2());
		values.put("xb", remoteSettings.getSetting1());
		values.put("yb", remoteSettings.getSetting2());
		values.put("xc", remoteSettings.getSetting1());
		values.put("yc", remoteSettings.getSetting2());
		values.put("xd", remoteSettings.getSetting1());
		values.put("yd", remoteSettings.getSetting2());
		values.put("xw", remoteSettings.getSetting1());
		values.put("yw", remoteSettings.getSetting2());
		values.put("xx", remoteSettings.getSetting1());
		values.put("yx", remoteSettings.getSetting2());
		values.put("xy", remoteSettings.getSetting1());
		values.put("yy", remoteSettings.getSetting2());
		values.put("xz", remoteSettings.getSetting1());
		values.put("yz", remoteSettings.getSetting2());
		values.put("xst", remoteSettings.getSetting1());
		values.put("yst", remoteSettings.getSetting2());
		values.put("xsl", remoteSettings.getSetting1());
		values.put("ysl", remoteSettings.getSetting2());
		values.put("xdr", remoteSettings.getSetting1());
		values.put("ydr", remoteSettings.getSetting2());
		values.put("xan", remoteSettings.getSetting1());
		values.put("yan", remoteSettings.getSetting2());
		values.put("xan2", remoteSettings.getSetting1());
		values.put("yan2", remoteSettings.getSetting2());
		values.put("xt", remoteSettings.getSetting1());
		values.put("yt", remoteSettings.getSetting2());
		values.put("xr1", remoteSettings.getSetting1());
		values.put("yr1", remoteSettings.getSetting2());
		values.put("xr2", remoteSettings.getSetting1());
		values.put("yr2", remoteSettings.getSetting2());
		values.put("xl1", remoteSettings.getSetting1());
		values.put("yl1", remoteSettings.getSetting2());
		values.put("xl2", remoteSettings.getSetting1());
		values.put("yl2", remoteSettings.getSetting2());
		values.put("xn", remoteSettings.getSetting37());
		values.put("yn", remoteSettings.getSetting38());
		values.put("descricao", remoteSettings.getCaption());
		long id = database.insert("joysticks", null, values);
		return id;
	}

	/**
	 * Returns the _id of the first row, in query order, whose name equals either argument, or -1
	 * when none does. A null argument never matches, because equals(null) is false.
	 */
	public long findIdByName(String remotaName, String remotaName2) {
		List summaries = new ArrayList();
		long id = -1;
		Cursor cursor = database.query("joysticks", columns, null, null, null,
				null, null);

		// On an empty table the cursor is already after the last row here, so the loop adds
		// nothing and the search falls through to -1.
		cursor.moveToFirst();
		int background = 0;

		while (!cursor.isAfterLast()) {

			summaries.add(readRow(cursor, background));
			cursor.moveToNext();
			background++;
		}

		for (int i = 0; i < summaries.size(); i++) {
			if (((RemoteSettings) summaries.get(i)).getName().equals(remotaName)
					|| ((RemoteSettings) summaries.get(i)).getName().equals(
							remotaName2)) {
				// The whole table is already in the list, so closing the cursor before returning
				// loses nothing.
				cursor.close();
				id = ((RemoteSettings) summaries.get(i)).getId();
				return id;
			}
		}
		cursor.close();
		return id;

	}

	/**
	 * getWritableDatabase creates the file and tables through RemoteDatabaseHelper.onCreate on
	 * first use, and runs onUpgrade when the stored version is older than the helper's.
	 */
	public void open() {
		database = helper.getWritableDatabase();
	}

	/**
	 * Removes the row with this _id. Nothing is returned, so an id with no row goes unnoticed.
	 */
	public void delete(int id) {
		database.delete("joysticks", "_id = " + id, null);
	}

	/**
	 * Same full scan as findIdByName, matching on _id instead of name. Returns null when no row
	 * has this id, so callers must check before use.
	 */
	public RemoteSettings findById(int id) {
		List summaries = new ArrayList();
		RemoteSettings remoteSummary = null;
		Cursor cursor = database.query("joysticks", columns, null, null, null,
				null, null);

		cursor.moveToFirst();
		int background = 0;

		while (!cursor.isAfterLast()) {

			summaries.add(readRow(cursor, background));
			cursor.moveToNext();
			background++;
		}

		for (int i = 0; i < summaries.size(); i++) {
			if (((RemoteSettings) summaries.get(i)).getId() == id) {
				cursor.close();
				remoteSummary = ((RemoteSettings) summaries.get(i));
				return remoteSummary;
			}
		}
		cursor.close();
		return remoteSummary;
	}

	/**
	 * Closes the database that open returned, but the field still refers to it, so open must run
	 * again before any further call.
	 */
	public void close() {
		helper.close();
	}

	/**
	 * Returns one RemoteSettings per row, in query order, as a raw List; an empty table gives an
	 * empty list, never null.
	 */
	public List getAll() {
		List summaries = new ArrayList();

		Cursor cursor = database.query("joysticks", columns, null, null, null,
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
