/*
 * Opens the app's SQLite database and creates the smsdb table the first time it is opened. Both
 * constructors end in the same fixed file name and version.
 */
package com.dallalio.smsmanager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** 
 * 功能描述：  短信数据库管理类
 */
public class SmsDbHelper extends SQLiteOpenHelper {

	public SmsDbHelper(Context context) {
		this(context, "", null, 1);
	}

	public SmsDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
			int version) {
		// The name and version arguments are ignored, so every helper opens the same database at
		// version 1.
		super(context, "hft", factory, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase sqlitedatabase) {
		// Only id is an integer, autoincremented; every other column, dates and state included, is
		// text.
		sqlitedatabase
				.execSQL("create table smsdb(id integer primary key autoincrement,name varchar(20),destnum varchar(15),destname varchar(20),content varchar(50),senddate varchar(50),indate varchar(50),userid varchar(50),state varchar(10))");
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqlitedatabase, int i, int j) {

	}

}
