/*
 * Static helpers that insert, update and delete smsdb rows; each opens its own SmsDbHelper and
 * closes it before returning. Update and delete find the row by the SmsData id string, which
 * UnsentPage fills from the integer column. No method here reads rows back; UnsentPage queries the
 * table itself.
 */
package com.dallalio.smsmanager;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** 
 * 功能描述：短信数据库操作类
 */
public class SmsDao {
	/**
	 * 更新短信
	 * 
	 * @param context
	 * @param sData
	 *            更新之前的sms
	 * @param sData1
	 *            更新之后的sms
	 * @return 更新的行数
	 */
	public static int updateSms(Context context, SmsData sData, SmsData sData1) {
		// Writing through the readable database works because SQLiteOpenHelper returns the
		// writable database here unless it can only be opened read-only.
		SmsDbHelper helper = new SmsDbHelper(context);
		SQLiteDatabase sqlitedatabase = helper.getReadableDatabase();
		ContentValues contentvalues = new ContentValues();
		// userid and indate are not written, so an edit keeps the original owner and insertion
		// time.
		contentvalues.put("name", sData1.getName());
		contentvalues.put("destnum", sData1.getDestNum());
		contentvalues.put("destname", sData1.getDestName());
		contentvalues.put("content", sData1.getContent());
		contentvalues.put("senddate", sData1.getSendDate());
		contentvalues.put("state", sData1.getState());
		// The row is chosen by the old record's id, so sData1's id is ignored; the count is 0 when
		// no row has that id.
		int i = sqlitedatabase.update("smsdb", contentvalues, "id=?",
				new String[] { sData.getId() });
		helper.close();
		return i;
	}

	/**
	 * 插入短信到数据库
	 * 
	 * @param context
	 * @param sData
	 *            要插入的sms
	 * @return 数据库中的id
	 */
	public static long insertSms(Context context, SmsData sData) {
		SmsDbHelper helper = new SmsDbHelper(context);
		SQLiteDatabase sqlitedatabase = helper.getReadableDatabase();
		ContentValues contentvalues = new ContentValues();
		contentvalues.put("name", sData.getName());
		contentvalues.put("destnum", sData.getDestNum());
		contentvalues.put("content", sData.getContent());
		contentvalues.put("senddate", sData.getSendDate());
		contentvalues.put("userid", sData.getUserId());
		contentvalues.put("destname", sData.getDestName());
		contentvalues.put("indate", sData.getInDate());
		contentvalues.put("state", sData.getState());
		// SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
		long l = sqlitedatabase.insert("smsdb", null, contentvalues);
		helper.close();
		return l;
	}

	/**
	 * 从数据库中删除某个短信
	 * 
	 * @param context
	 * @param sData
	 */
	public static void deleteSms(Context context, SmsData sData) {
		SmsDbHelper helper = new SmsDbHelper(context);
		SQLiteDatabase sqlitedatabase = helper.getReadableDatabase();
		// Nothing is returned, so deleting an id with no row gives no sign.
		sqlitedatabase.delete("smsdb", "id=?",
				new String[] { sData.getId() });
		helper.close();
	}

}
