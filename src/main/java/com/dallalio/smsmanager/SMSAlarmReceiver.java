/*
 * Re-registers alarms for scheduled messages when a broadcast arrives. onReceive stores the
 * context and calls restoreAlarms, which scans every row of the message table and schedules an
 * alarm for each send time still in the future. scheduledTimes collects the times already set, so
 * rows sharing a send time get only one alarm, keyed by the first such row's id; SMSAlarmActivity
 * then loads all rows for that time.
 */
package com.dallalio.smsmanager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dallalio.util.Logger;

import java.util.ArrayList;

public class SMSAlarmReceiver extends BroadcastReceiver
{
  private Context context;
  /**
   * Starts empty for each receiver object, so duplicate detection only covers one restoreAlarms
   * pass.
   */
  private ArrayList scheduledTimes = new ArrayList();

  private void restoreAlarms()
  {
    Logger.info("开机启动，检查是否有短信需要设置闹钟");
    SmsDbHelper dbHelper = new SmsDbHelper(this.context);
    SQLiteDatabase database = dbHelper.getReadableDatabase();
    Cursor cursor = database.query("smsdb", null, null, null, null, null, null);
    if (cursor != null)
    {
      while (cursor.moveToNext())
      {
        String sendDate = cursor.getString(cursor.getColumnIndex("senddate"));
        String id = cursor.getString(cursor.getColumnIndex("id"));
        if (sendDate == null)
          continue;
        // Throws NumberFormatException if senddate is not a number; rows with a null senddate are
        // skipped above.
        long time = Long.parseLong(sendDate);
        if (time > System.currentTimeMillis())
        {
          Logger.info("开机启动，设置短信闹钟时间 key = " + id);
          scheduleAlarm(id, time);
        }
      }
      cursor.close();
    }
    database.close();
  }

  private void scheduleAlarm(String key, long time)
  {
    if (isScheduled(time))
    {
      Logger.info("闹钟已存在");
      return;
    }
    Intent intent = new Intent();
    intent.setAction("com.dallalio.sms.alarm");
    intent.setClass(this.context, SMSAlarmActivity.class);
    intent.putExtra("time", time);
    // The row id is the request code, so it must parse as an int.
    PendingIntent pendingIntent = PendingIntent.getActivity(this.context, Integer.parseInt(key), intent, 268435456);
    ((AlarmManager)this.context.getSystemService("alarm")).set(0, time, pendingIntent);
    this.scheduledTimes.add(new StringBuilder(String.valueOf(time)).toString());
  }

  private boolean isScheduled(long time)
  {
    boolean found = false;
    for (int i = 0; i < this.scheduledTimes.size(); i++)
    {
      // Compares the stored text with the time's decimal form, the same form added below.
      if (((String)this.scheduledTimes.get(i)).equals("" + time))
      {
        found = true;
        break;
      }
    }
    return found;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    Logger.info("AlarmReceiver ---> 开机检查汇费通预设短信");
    this.context = context;
    restoreAlarms();
  }
}
