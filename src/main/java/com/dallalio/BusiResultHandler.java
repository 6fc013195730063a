/*
 * Handles the arrears query reply for BusiActivity. A reply starting with '-' is an error code
 * shown in an alert through NetErrorMessages; otherwise it is decoded, parsed into pendingData and
 * checked for header code 0. On success the list is shown through a RefundListAdapter, and row
 * taps open details through BusiItemClickListener.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class BusiResultHandler extends Handler {

	final BusiActivity activity;

	BusiResultHandler(final BusiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressDialog.dismiss();
			String result = (String) msg.obj;
			if (result.indexOf("-") == 0) { // 网络异常
				String errStatus = result;
				Logger.logByLevel("", "" + errStatus);
				new AlertDialog.Builder(activity)
						.setTitle("")
						.setMessage(
								NetErrorMessages.errorCodeToMessage(errStatus))
						.setPositiveButton("", null).show();
				break;
			}
			String report = ZipStringDecoder.decode(result);
			// The parsed report stays on the activity as pendingData, even when its header reports
			// an error.
			activity.pendingData = XmlParsers.parseReport(report);

			if (!activity.pendingData.header.getCode().equals("0")) {
				Logger.logByLevel("",
						"" + activity.pendingData.header.getMessage());
				DialogHelper.showDialog(activity.activityContext, "",
						activity.pendingData.header.getMessage(), "", null,
						null, null);
				break;
			}

			RefundListAdapter adapter = new RefundListAdapter(
					activity.pendingData.list, activity);
			activity.listView.setAdapter(adapter);
			// The listener is given this handler rather than the activity and reaches the activity
			// through handler.activity when a row is tapped.
			activity.listView.setOnItemClickListener(new BusiItemClickListener(
					this));
			break;
		}
	}
}
