/*
 * Processes the bill query reply for TelecomActivity, handling only what code 0, the code
 * TelecomQueryTask uses. On success it stores the parsed service, fills the list view with its
 * key/value items and unlocks the amount field and submit button. Failures are reported, and the
 * query button is re-enabled in every case.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

import com.dallalio.bill.Item;
import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 缴费查询结果的处理
 * 
 */
class TelecomListHandler extends Handler
{
	final TelecomActivity activity;

	TelecomListHandler(TelecomActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 0:
			String str = (String) msg.obj;
			this.activity.progressDialog.dismiss();
			// A leading "-" marks an error code; it is logged and shown without touching the list
			// or activity.service.
			if (str.indexOf("-") == 0)
			{
				Logger.logByLevel("", "" + str);
				new AlertDialog.Builder(this.activity).setTitle("")
						.setMessage(NetErrorMessages.errorCodeToMessage(str)).setPositiveButton("", null).show();
			}
			else
			{
				String response = ZipStringDecoder.decode(str);
				// The parsed result is stored even when its code is not "0", and TelecomListTask
				// later sends its toJson form with the payment.
				this.activity.service = XmlParsers.parseTransfer(response);

				Logger.logByLevel("", "" + response);
				if (this.activity.service.header.getCode().equals("0"))
				{
					// A fresh list replaces the old one. Each item becomes a map with "text" set
					// to its key and "temp" set to its value, bound to R.id.text1 and R.id.temp.
					this.activity.items = new ArrayList<Map<String, Object>>();
					for (int i = 0; i < this.activity.service.items.size(); i++)
					{
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("text", ((Item) this.activity.service.items.get(i)).getItemKey());
						map.put("temp", ((Item) this.activity.service.items.get(i)).getItemValue());
						this.activity.items.add(map);
					}

					// 生成适配器
					this.activity.listAdapter = new SimpleAdapter(this.activity.getApplicationContext(), this.activity.items, R.layout.listview_item,
							new String[] { "text", "temp" }, new int[] { R.id.text1, R.id.temp });

					this.activity.listView.setAdapter(this.activity.listAdapter);

					this.activity.amountInput.setEnabled(true);
					this.activity.submitButton.setEnabled(true);
					this.activity.submitButton.setBackgroundResource(R.drawable.submitbtnselector);
					this.activity.submitButton.setTextColor(this.activity.resources.getColorStateList(R.color.submit_text));
				}
				else
				{
					Logger.logByLevel("", "" + this.activity.service.header.getMessage());
					DialogHelper.showDialog(this.activity.context, "", this.activity.service.header.getMessage(),
							"", null, null, null);
					// A rejected query clears the form through resetForm and leaves the amount
					// field and submit button as they were.
					this.activity.resetForm();
				}
			}
			this.activity.queryButton.setEnabled(true);

			break;
		}
	}
}
