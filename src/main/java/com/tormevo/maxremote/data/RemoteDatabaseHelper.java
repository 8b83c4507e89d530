/*
 * Creates and versions the remoteplay.db SQLite file that JoystickDao and KeyDao each open through
 * their own instance. onCreate builds the teclas, joysticks and remotes tables. onUpgrade drops
 * all three and rebuilds them, so any version change discards stored data.
 */
package com.tormevo.maxremote.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RemoteDatabaseHelper extends SQLiteOpenHelper {

	public RemoteDatabaseHelper(Context context) {
		// Version 3; raising it makes the next getWritableDatabase call run onUpgrade, which wipes
		// every key, joystick and remote.
		super(context, "remoteplay.db", null, 3);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database
				.execSQL("create table teclas( _id integer primary key autoincrement, nomebotao text not null, tecla text not null, codigo text not null);");
		// Column order matches JoystickDao.columns, and nomejoystick is unique, so two joysticks
		// cannot share a name.
		database.execSQL("create table joysticks( _id integer primary key autoincrement, nomejoystick text not null unique, xa INTEGER, ya INTEGER, xb INTEGER, yb INTEGER, xc INTEGER, yc INTEGER, xd INTEGER, yd INTEGER, xw INTEGER, yw INTEGER, xx INTEGER, yx INTEGER, xy INTEGER, yy INTEGER, xz INTEGER, yz INTEGER, xst INTEGER, yst INTEGER, xsl INTEGER, ysl INTEGER, xdr INTEGER, ydr INTEGER, xan INTEGER, yan INTEGER, xan2 INTEGER, yan2 INTEGER, xt INTEGER, yt INTEGER, xr1 INTEGER, yr1 INTEGER, xr2 INTEGER, yr2 INTEGER, xl1 INTEGER, yl1 INTEGER, xl2 INTEGER, yl2 INTEGER, xn INTEGER, yn INTEGER, descricao text);");
		database.execSQL("create table remotes( _id integer primary key autoincrement, nomeremote text not null unique, i1 text, b1 text, i2 text, b2 text, i3 text, b3 text, i4 text, b4 text, i5 text, b5 text, i6 text, b6 text, i7 text, b7 text, i8 text, b8 text, i9 text, b9 text, i10 text, b10 text, i11 text, b11 text, i12 text, b12 text, i13 text, b13 text, i14 text, b14 text, i15 text, b15 text, i16 text, b16 text, i17 text, b17 text, i18 text, b18 text, i19 text, b19 text, i20 text, b20 text, descricao text);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion,
			int newVersion) {
		database.execSQL("DROP TABLE IF EXISTS teclas");
		database.execSQL("DROP TABLE IF EXISTS joysticks");
		database.execSQL("DROP TABLE IF EXISTS remotes");
		onCreate(database);
	}

}
