/*
 * Handles message 0, which carries the raw reply to a mobile query. A reply starting with "-" is
 * shown as a network error. Otherwise the reply is decoded and parsed into activity.service, and
 * on header code "0" its items fill resultView and unlock the amount field and the pay button. A
 * failure code shows the server's message and resets the form. The query button is re-enabled on
 * every path.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.bill.Item;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class MobileQueryHandler extends Handler {
	final MobileActivity activity;

	MobileQueryHandler(MobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 0:
			String strResult = (String) msg.obj;
			activity.progressDialog.dismiss();

			// a leading "-" marks a network error code
			if (strResult.indexOf("-") == 0)
			{
				Logger.logByLevel("", "" + strResult);
				new AlertDialog.Builder(activity).setTitle("").setMessage(NetErrorMessages.errorCodeToMessage(strResult))
						.setPositiveButton("", null).show();
			}
			else {
				String decodedStrResult = ZipStringDecoder.decode(strResult);
				// The parsed result is kept on the activity, where MobilePayRunnable reads it for
				// the payment request.
				activity.service = XmlParsers.parseTransfer(decodedStrResult);
				Logger.logByLevel("", "移动查询结果，pack = " + decodedStrResult);

				if (activity.service.header.getCode().equals("0"))
				{
					// Each item becomes a map with the keys "text" and "temp", which the
					// SimpleAdapter binds to c_text and c_temp in the row layout.
					activity.resultList = new ArrayList();

					for (int i = 0; i < activity.service.items.size(); i++)
					{
						Map map = new HashMap();
						map.put("text", ((Item) activity.service.items.get(i)).getItemKey());
						map.put("temp", ((Item) activity.service.items.get(i)).getItemValue());
						activity.resultList.add(map);
					}

					activity.resultAdapter = new SimpleAdapter(activity.getApplicationContext(), activity.resultList,
							2130903111, new String[] { "text", "temp" }, new int[] { R.id.c_text, R.id.c_temp });
					activity.resultView.setAdapter(activity.resultAdapter);

					activity.codeInput.setEnabled(true);

					activity.payButton.setEnabled(true);
					activity.payButton.setBackgroundResource(R.drawable.btn_payfee_selector);
					activity.payButton.setTextColor(activity.resources.getColorStateList(R.color.white));
				}
				else {
					Logger.logByLevel("", "移动查询失败，error = " + activity.service.header.getMessage());
					DialogHelper.showDialog(activity.context, "", activity.service.header.getMessage(), "", null,
							null, null);

					activity.reset();
				}
			}

			activity.queryButton.setEnabled(true);
			break;
		}
	}
}
