/*
 * Lets the user create a scheduled SMS or edit an existing one passed in as the "data" extra.
 * onCreate reads that extra before initViews, and initViews ends with fillForm, so an edited
 * message pre-fills the form. saveSms checks each field in turn, builds an SmsData, then inserts
 * or updates it through SmsDao and registers an AlarmManager alarm that will open SMSAlarmActivity
 * at the send time. Contact lookups go through the contacts provider to turn a picked contact into
 * a number and a number into a display name.
 */
package com.dallalio.smsmanager;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dallalio.DallaLioApp;
import com.dallalio.FinishableActivity;
import com.dallalio.util.DateUtils;
import com.dallalio.util.Logger;
import com.dallalio.util.PrefsUtil;

import java.util.Calendar;
import java.util.regex.Pattern;

public class SMSAddNewDataActivity extends FinishableActivity
{
	Context context;
	EditText phoneEdit;
	private EditText contentEdit;
	private EditText senderEdit;
	private ImageButton contactsButton;
	private SmsData editingSms;
	ImageButton clauseButton;
	private String phone;
	TextView dateView;
	TextView timeView;
	TextView hintView;
	private TextView nameView;
	private TextView clauseText;
	private String contactName;
	private SmsData sms;
	private Button saveButton;

	/**
	 * Zero-pads both parts to two digits, e.g. hour 9 and minute 5 give "09:05".
	 */
	String formatTime(int hour, int minute)
	{
		String hourText = new StringBuilder(String.valueOf(hour)).toString();
		String minuteText = new StringBuilder(String.valueOf(minute)).toString();
		if (hour < 10)
			hourText = "0" + hour;
		if (minute < 10)
			minuteText = "0" + minute;
		return hourText + ":" + minuteText;
	}

	/**
	 * Returns the first number of the picked contact that is 11 characters long once spaces and
	 * "+86" are removed, e.g. "+86 138 0000 1111" becomes "13800001111"; returns null when none
	 * qualifies or on any exception.
	 */
	private String getPhoneFromContact(Intent data)
	{
		Cursor cursor = null;
		try
		{
			String contactId = data.getData().getLastPathSegment();
			cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id=?", new String[] { contactId }, null);
			if (cursor != null)
			{
				while (cursor.moveToNext())
				{
					String number = cursor.getString(cursor.getColumnIndex("data1"));
					if (number == null)
						continue;
					// Set for every row with a number, so after a failed search it holds the last
					// non-matching row's name.
					this.contactName = cursor.getString(cursor.getColumnIndex("display_name"));
					String phoneNumber = number.replace(" ", "").replace("+86", "");
					if (phoneNumber.length() == 11)
						return phoneNumber;
				}
			}
			return null;
		}
		catch (Exception e)
		{
			return null;
		}
		finally
		{
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * Cuts the text before the character that precedes "(", so "13800001111 (name)" becomes
	 * "13800001111".
	 */
	String stripSuffix(String text)
	{
		if (text == null)
			return null;
		if (text.contains("("))
			return text.substring(0, -1 + text.indexOf("("));
		return text;
	}

	private void initViews()
	{
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		((Button)findViewById(2131296282)).setOnClickListener(new FinishAddDataListener(this));
		this.clauseButton = ((ImageButton)findViewById(2131297114));
		this.clauseButton.setOnClickListener(new ClauseToggleListener(this));
		if (PrefsUtil.getBoolean("smsclause", true))
			this.clauseButton.setImageResource(2130837542);
		else
			this.clauseButton.setImageResource(2130837541);
		this.clauseText = ((TextView)findViewById(2131297115));
		this.clauseText.setOnClickListener(new HelpClickListener(this));
		this.hintView = ((TextView)findViewById(2131297110));
		this.nameView = ((TextView)findViewById(2131296535));
		this.contactsButton = ((ImageButton)findViewById(2131297045));
		this.contactsButton.setOnClickListener(new ContactPickClickListener(this));
		this.saveButton = ((Button)findViewById(2131297116));
		this.saveButton.setOnClickListener(new SaveClickListener(this));
		this.phoneEdit = ((EditText)findViewById(2131297108));
		this.phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		this.phoneEdit.requestFocus();
		this.senderEdit = ((EditText)findViewById(2131297109));
		this.contentEdit = ((EditText)findViewById(2131297111));
		this.contentEdit.addTextChangedListener(new ContentTextWatcher(this));
		this.dateView = ((TextView)findViewById(2131297112));
		this.dateView.setText(calendar.get(1) + "-" + (1 + calendar.get(2)) + "-" + calendar.get(5));
		this.dateView.setOnClickListener(new DatePickerClickListener(this, calendar));
		this.timeView = ((TextView)findViewById(2131297113));
		this.timeView.setText(formatTime(calendar.get(11), calendar.get(12)));
		this.timeView.setOnClickListener(new TimePickerClickListener(this, calendar));
		// Runs last so the defaults written above are overwritten when an existing message is
		// being edited.
		fillForm();
	}

	/**
	 * The key becomes the PendingIntent request code, so it must parse as an int or
	 * Integer.parseInt throws; the alarm delivers the send time as the "time" extra.
	 */
	private void setAlarm(String key, long time)
	{
		Logger.info("setAlarm: key = " + key + " ,time = " + time);
		if (hasAlarm(time))
		{
			Logger.info("闹钟已存在");
			return;
		}
		Intent intent = new Intent();
		intent.setAction("com.dallalio.sms.alarm");
		intent.setClass(this.context, SMSAlarmActivity.class);
		intent.putExtra("time", time);
		PendingIntent pendingIntent = PendingIntent.getActivity(this.context, Integer.parseInt(key), intent, 268435456);
		((AlarmManager)this.context.getSystemService("alarm")).set(0, time, pendingIntent);
	}

	private boolean hasAlarm(long time)
	{
		return hasSmsAt(time);
	}

	/**
	 * Does nothing for a new message, since editingSms is null.
	 */
	private void fillForm()
	{
		if (this.editingSms == null)
			return;
		this.phoneEdit.setText(this.editingSms.getDestNum());
		this.phoneEdit.setSelection(this.editingSms.getDestNum().length());
		this.senderEdit.setText(this.editingSms.getName());
		this.senderEdit.setSelection(this.editingSms.getName().length());
		this.contentEdit.setText(this.editingSms.getContent());
		this.contentEdit.setSelection(this.contentEdit.getText().toString().length());
		// Splits the formatted send time at its first space; the time part starts at that space,
		// so the leading space stays in the time view.
		String dateTime = DateUtils.formatDateTime(Long.parseLong(this.editingSms.getSendDate()));
		int spaceIndex = dateTime.indexOf(" ");
		String datePart = dateTime.substring(0, spaceIndex);
		String timePart = dateTime.substring(spaceIndex, dateTime.length());
		this.dateView.setText(datePart);
		this.timeView.setText(timePart);
	}

	/**
	 * Shows the contact name in brackets after the number, or clears the label when no contact
	 * matches.
	 */
	void showName(String number)
	{
		String name = lookupName(number);
		if ((name != null) && (name.length() > 0))
			this.nameView.setText(" (" + name + ")");
		else
			this.nameView.setText("");
	}

	private boolean hasSmsAt(long time)
	{
		SmsDbHelper dbHelper = new SmsDbHelper(this.context);
		SQLiteDatabase database = dbHelper.getReadableDatabase();
		Cursor cursor = database.query("smsdb", null, "userid=? and senddate=?", new String[] { DallaLioApp.getInstance().getUserInfo().getUserId(), new StringBuilder(String.valueOf(time)).toString() }, null, null, null);
		boolean exists = false;
		if (cursor != null)
		{
			exists = false;
			if (cursor.getCount() > 1)
				exists = true;
			cursor.close();
		}
		database.close();
		return exists;
	}

	private String lookupName(String number)
	{
		return findContactName(number);
	}

	/**
	 * Checks run in a fixed order and stop at the first failure with its own dialog: phone,
	 * sender, content, date and time present, time not in the past, terms preference set, number
	 * length 11, then number pattern.
	 */
	final void saveSms()
	{
		if (this.phoneEdit.getText().length() == 0)
			new AlertDialog.Builder(this.context).setTitle("提示").setMessage("请输入接收方的手机号码").setPositiveButton("确定", null).show();
		else if (this.senderEdit.getText().length() == 0)
			new AlertDialog.Builder(this.context).setTitle("提示").setMessage("请输入发送者的名称").setPositiveButton("确定", null).show();
		else if (this.contentEdit.getText().length() == 0)
			new AlertDialog.Builder(this.context).setTitle("提示").setMessage("请输入需要发送的内容").setPositiveButton("确定", null).show();
		else if ((this.dateView.getText().length() != 0) && (this.timeView.getText().length() != 0))
		{
			// Date and time texts are joined with a space and ":00" seconds before parsing, e.g.
			// "2-3-4" (date) and "09:05" give "2-3-4 09:05:00".
			if (DateUtils.parseDateTime(new StringBuilder(String.valueOf(this.dateView.getText().toString())).append(" ").append(this.timeView.getText().toString()).append(":00").toString()) < System.currentTimeMillis())
			{
				new AlertDialog.Builder(this.context).setTitle("提示").setMessage("预订时间不能小于当前时间").setPositiveButton("确定", null).show();
			}
			else if (!PrefsUtil.getBoolean("smsclause", true))
			{
				new AlertDialog.Builder(this.context).setTitle("提示").setMessage("请阅读服务条款").setPositiveButton("确定", null).show();
			}
			else
			{
				// The same SmsData object is reused on later attempts within this activity.
				if (this.sms == null)
					this.sms = new SmsData();
				this.phone = this.phoneEdit.getText().toString();
				// Same bracket stripping as stripSuffix, so a number shown with a contact name
				// suffix is reduced to the bare number before length and pattern checks.
				if (this.phone.contains("("))
					this.phone = this.phone.substring(0, -1 + this.phone.indexOf("("));
				if (this.phone.length() != 11)
				{
					new AlertDialog.Builder(this.context).setTitle("提示").setMessage("手机号码长度不对").setPositiveButton("确定", null).show();
				}
				else if (!isValidPhone(this.phone))
				{
					new AlertDialog.Builder(this.context).setTitle("错误").setMessage("请输正确的手机号码").setPositiveButton("确定", null).show();
				}
				else
				{
					this.sms.setDestName(sanitize(findContactName(this.phone)));
					this.sms.setDestNum(this.phone);
					this.sms.setInDate(new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
					this.sms.setContent(sanitize(this.contentEdit.getText().toString()));
					this.sms.setSendDate(new StringBuilder(String.valueOf(DateUtils.parseDateTime(new StringBuilder(String.valueOf(this.dateView.getText().toString())).append(" ").append(this.timeView.getText().toString()).append(":00").toString()))).toString());
					this.sms.setName(sanitize(this.senderEdit.getText().toString()));
					this.sms.setState("0");
					// A null editingSms means a new message: it is inserted, and the returned row
					// id is used as the alarm key.
					if (this.editingSms == null)
					{
						this.sms.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
						long rowId = SmsDao.insertSms(this.context, this.sms);
						if (rowId != -1L)
						{
							setAlarm(new StringBuilder(String.valueOf(rowId)).toString(), DateUtils.parseDateTime(new StringBuilder(String.valueOf(this.dateView.getText().toString())).append(" ").append(this.timeView.getText().toString()).append(":00").toString()));
							new AlertDialog.Builder(this.context).setTitle("提示").setMessage("短信预设成功!").setPositiveButton("确定", new ConfirmExitListener(this)).show();
						}
						else
						{
							new AlertDialog.Builder(this.context).setTitle("错误").setMessage("操作失败").setPositiveButton("确定", null).show();
						}
					}
					else if (SmsDao.updateSms(this.context, this.editingSms, this.sms) > 0)
					{
						new AlertDialog.Builder(this.context).setTitle("提示").setMessage("短信修改成功!").setPositiveButton("确定", new AlertOkListener(this)).show();
						// On edit the alarm is only re-registered when the send time changed,
						// keyed by the existing message id.
						if (!this.sms.getSendDate().equals(this.editingSms.getSendDate()))
							setAlarm(this.editingSms.getId(), Long.parseLong(this.sms.getSendDate()));
					}
					else
					{
						new AlertDialog.Builder(this.context).setTitle("错误").setMessage("操作失败").setPositiveButton("确定", null).show();
					}
				}
			}
		}
		else
		{
			new AlertDialog.Builder(this.context).setTitle("提示").setMessage("请输入预订的发送时间").setPositiveButton("确定", null).show();
		}
	}

	/**
	 * Queries both the plain number and its spaced 3-4-4 form, e.g. "13800001111" and "138 0000
	 * 1111"; returns "" for null input, no match or an exception.
	 */
	private String findContactName(String number)
	{
		if (number == null)
			return "";
		String spacedNumber = number;
		if (number.length() == 11)
			spacedNumber = String.format("%s %s %s", number.substring(0, 3), number.substring(3, 7), number.substring(7, 11));
		String name = "";
		Cursor cursor = null;
		try
		{
			cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "data1=? or data1=?", new String[] { number, spacedNumber }, null);
			if (cursor != null)
			{
				// the last matching contact wins
				while (cursor.moveToNext())
					name = cursor.getString(cursor.getColumnIndex("display_name"));
			}
		}
		catch (Exception e)
		{
			return name;
		}
		finally
		{
			if (cursor != null)
				cursor.close();
		}
		return name;
	}

	private boolean isValidPhone(String number)
	{
		// Accepts only 11-character numbers that begin with one of the 13, 15 or 18 prefix groups
		// in the pattern and end in eight digits.
		return (number != null) && (number.length() != 0) && (number.length() == 11) && (Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0,5-9]))\\d{8}$").matcher(number).matches());
	}

	private String sanitize(String text)
	{
		if (text == null)
			return null;
		// Every "&" in the text becomes "/".
		return text.replace("&", "/");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode != -1)
			return;
		switch (requestCode)
		{
		// Fills the phone field only when a usable number was found; otherwise the field is left
		// as it was.
		case 1001:
			String number = getPhoneFromContact(data);
			if (number != null)
				this.phoneEdit.setText(number);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.context = this;
		// Null when the activity is opened to create a new message.
		this.editingSms = ((SmsData)getIntent().getSerializableExtra("data"));
		setContentView(2130903230);
		initViews();
	}
}
