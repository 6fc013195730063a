/*
 * Shows the scheduled messages due at an alarm time, keeping the screen on while it runs. onCreate
 * acquires the wake lock, reads the optional "action" extra and calls handleIntent, which loads
 * every row for the current user whose senddate equals the "time" extra. With no action it shows
 * those messages in a PendingSmsPager inside a dialog, and refresh later dismisses that dialog and
 * finishes; with an action it finishes at once. The wake lock is released in onDestroy.
 */
package com.dallalio.smsmanager;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.dallalio.DallaLioApp;
import com.dallalio.FinishableActivity;
import com.dallalio.util.Logger;

import java.util.ArrayList;

public class SMSAlarmActivity extends FinishableActivity implements Refreshable
{
  private ArrayList smsList = new ArrayList();
  private PowerManager.WakeLock wakeLock;
  private Context context;
  private String action = null;
  private long alarmTime = 0L;
  private int notifyId = 1001;
  private NotificationManager notificationManager;
  boolean pendingLayout = false;
  private AlertDialog dialog;
  private View dialogView = null;
  private int dialogWidth = 0;
  private int dialogHeight = 0;

  /**
   * Appends to smsList without clearing it, so the caller clears the list first; the int id column
   * is stored as a String.
   */
  private void loadSmsForTime(long sendDate)
  {
    SmsDbHelper dbHelper = new SmsDbHelper(this.context);
    SQLiteDatabase database = dbHelper.getReadableDatabase();
    Cursor cursor = database.query("smsdb", null, "userid=? and senddate=?", new String[] { DallaLioApp.getInstance().getUserInfo().getUserId(), new StringBuilder(String.valueOf(sendDate)).toString() }, null, null, null);
    if (cursor != null)
    {
      while (true)
      {
        if (!cursor.moveToNext())
        {
          cursor.close();
          break;
        }
        SmsData smsData = new SmsData();
        this.smsList.add(smsData);
        int id = cursor.getInt(cursor.getColumnIndex("id"));
        smsData.setId(new StringBuilder(String.valueOf(id)).toString());
        String value = cursor.getString(cursor.getColumnIndex("destname"));
        smsData.setDestName(value);
        value = cursor.getString(cursor.getColumnIndex("destnum"));
        smsData.setDestNum(value);
        value = cursor.getString(cursor.getColumnIndex("content"));
        smsData.setContent(value);
        value = cursor.getString(cursor.getColumnIndex("name"));
        smsData.setName(value);
        value = cursor.getString(cursor.getColumnIndex("senddate"));
        smsData.setSendDate(value);
        value = cursor.getString(cursor.getColumnIndex("indate"));
        smsData.setInDate(value);
        value = cursor.getString(cursor.getColumnIndex("userid"));
        smsData.setUserId(value);
      }
    }
    database.close();
  }

  private void listenForLayout(View view)
  {
    ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
    // The flag is reset before the listener is added so the pre-draw callback starts from a known
    // state.
    this.pendingLayout = false;
    viewTreeObserver.addOnPreDrawListener(new PreDrawListener(this));
  }

  private void showDialog(View view, int width, int height)
  {
    if (view == null)
      view = this.dialogView;
    DisplayMetrics metrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    int widthPixels = metrics.widthPixels;
    int heightPixels = metrics.heightPixels;
    // A zero size falls back to full screen width and three quarters of that as height, e.g. a
    // width of 1080 pixels gives 1080 by 810.
    if ((width == 0) || (height == 0))
    {
      height = widthPixels * 3 / 4;
      width = widthPixels;
    }
    this.dialog = new AlertDialog.Builder(this.context).create();
    this.dialog.setCanceledOnTouchOutside(true);
    // The dialog must be shown before its window content and size are set, because those calls act
    // on the created window.
    this.dialog.show();
    this.dialog.getWindow().setContentView(view);
    WindowManager.LayoutParams layoutParams = this.dialog.getWindow().getAttributes();
    layoutParams.width = width;
    layoutParams.height = height;
    layoutParams.x = 0;
    layoutParams.y = 0;
    this.dialog.getWindow().setAttributes(layoutParams);
    this.dialog.setCanceledOnTouchOutside(false);
  }

  private void keepScreenOn()
  {
    getWindow().getAttributes().flags = (0x80000 | getWindow().getAttributes().flags);
    getWindow().addFlags(128);
    // Held until onDestroy releases it.
    this.wakeLock = ((PowerManager)getSystemService("power")).newWakeLock(268435462, "Gank");
    this.wakeLock.acquire();
  }

  private void setDialogView(View view)
  {
    view.getHeight();
    this.dialogView = view;
    listenForLayout(view);
    showDialog(view, 0, 0);
  }

  private void handleIntent()
  {
    // A missing extra gives 0, which finishes the activity without loading anything.
    long time = getIntent().getLongExtra("time", 0L);
    this.alarmTime = time;
    if (time == 0L)
    {
      finish();
      return;
    }
    this.smsList.clear();
    loadSmsForTime(time);
    if (this.smsList.size() == 0)
    {
      Logger.info(new StringBuilder("SMSAlarmActivity --> 等待发送的短信条数：mSmsList.size = ").append(this.smsList.size()).toString());
      finish();
      return;
    }
    // Only the no-action case keeps the activity open; every other path reaches finish.
    if (this.action == null)
    {
      setDialogView(new PendingSmsPager(this.context, this.smsList, this).getRootView());
      return;
    }
    if (this.action.equals("sendFromNotify"))
    {
      this.notificationManager = ((NotificationManager)getSystemService("notification"));
      this.notificationManager.cancel(this.notifyId);
    }
    finish();
  }

  @Override
  public void refresh()
  {
    // Assumes the dialog was created by setDialogView, which only happens when no action extra was
    // given.
    this.dialog.dismiss();
    Logger.info("发送短信完成！关闭对话框");
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.context = this;
    requestWindowFeature(1);
    keepScreenOn();
    getWindow().setFlags(1024, 1024);
    Logger.info("SMSAlarmActivity --> oncreate");
    if (getIntent() != null)
    	this.action = getIntent().getStringExtra("action");
    handleIntent();
  }

  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    if (this.wakeLock != null)
    {
    	this.wakeLock.release();
        Logger.info("SMSAlarmActivity --> onDestroy, 释放屏幕锁");
    }
  }
}
