/*
 * Handles an arrears query reply posted as message 0, on the handler's thread. A successful reply
 * is parsed into activity.dataService and listed row by row in resultList, and each arrears amount
 * becomes a choice in cardSpinner. Submit is enabled only when at least one amount was found. Any
 * other outcome shows a message, and the query button is re-enabled in every case.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.SimpleAdapter;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.bill.Item;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class QueryResultHandler2 extends Handler {
	final GasActivity activity;

	QueryResultHandler2(GasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			String result = (String) msg.obj;
			activity.progressDialog.dismiss();
			if (result.indexOf("-") == 0) {
				new AlertDialog.Builder(activity).setTitle("")
						.setMessage(NetErrorMessages.errorCodeToMessage(result))
						.setPositiveButton("", null)
						.show();
			} else {
				String xml = ZipStringDecoder.decode(result);
				// The parsed reply is stored on the activity even when the code shows failure;
				// PayRunnable later sends it back as JSON.
				activity.dataService = XmlParsers.parseTransfer(xml);

				if (activity.dataService.header.getCode().equals("0")) {
					// Both lists are replaced rather than appended to, so rows from an earlier
					// query don't linger.
					activity.records = new ArrayList<Map<String, String>>();
					activity.details = new ArrayList<String>();
					for (int i = 0; i < activity.dataService.items.size(); i++) {

						Map<String, String> item = new HashMap<String, String>();
						item.put("text",
								((Item) activity.dataService.items.get(i)).getItemKey());
						item.put("temp",
								((Item) activity.dataService.items.get(i)).getItemValue());
						activity.records.add(item);

						// Only items keyed 欠费金额 (arrears amount) feed the spinner. For example,
						// items (A, "x") and (欠费金额, "35.00") give two list rows and one spinner
						// choice, "35.00".
						if (((Item) activity.dataService.items.get(i)).getItemKey().equals("欠费金额")) {
							activity.details.add(((Item) activity.dataService.items.get(i)).getItemValue());
						}
					}

					// The keys "text" and "temp" fill the row views R.id.name and R.id.info.
					activity.recordAdapter = new SimpleAdapter(
							activity.getApplicationContext(),
							activity.records,
							R.layout.mobile_arrears_item,
							new String[] { "text", "temp" },
							new int[] { R.id.name, R.id.info });

					activity.resultList.setAdapter(activity.recordAdapter);

					if (activity.details.size() != 0) {
						activity.spinnerAdapter = new ArrayAdapter<String>(
								activity,
								android.R.layout.simple_spinner_item,
								activity.details);
						activity.spinnerAdapter
								.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						activity.cardSpinner.setAdapter(activity.spinnerAdapter);
						activity.cardSpinner.setEnabled(true);
						activity.submitButton.setEnabled(true);
						activity.submitButton
								.setBackgroundResource(R.drawable.btn_orange);
						activity.submitButton
								.setTextColor(activity.resources
										.getColorStateList(R.color.btn_text_login_color_pressed));
					} else {
						// An empty adapter replaces the previous one, so no stale amount can be
						// picked, and submit is disabled with grey styling.
						activity.details.clear();
						activity.spinnerAdapter = new ArrayAdapter<String>(activity,
								android.R.layout.simple_spinner_item, activity.details);
						activity.cardSpinner.setAdapter(activity.spinnerAdapter);
						activity.submitButton.setEnabled(false);
						activity.submitButton.setBackgroundResource(R.drawable.disablecmd_btn);
						activity.submitButton.setTextColor(activity.resources.getColorStateList(R.color.color_lightgray));
					}
				} else {
					DialogHelper.showDialog(activity.context, "", activity.dataService.header.getMessage(),
							"", null, null, null);
					// On a non-zero code, the form is reset after the message is shown.
					activity.resetForm();
				}
			}
			// Reached on every message-0 path, undoing the disable done by PayClickListener.
			activity.queryButton.setEnabled(true);
			break;
		}
	}
}
