/*
 * Finishes a mobile payment on the UI thread. Message 1 carries the raw server reply; the handler
 * closes the progress dialog, restores the pay button, then reports a network error, a success or
 * a server error. On success it resets the form and asks the activity to refresh the balance. A
 * server message about insufficient balance opens a non-cancellable dialog whose OK button leads
 * to AccountActivity.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.NameHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class MobilePayHandler extends Handler {
	final MobileActivity activity;

	MobilePayHandler(MobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			String strResult = (String) msg.obj;
			activity.progressDialog.dismiss();

			// The button is restored before any outcome is checked, so it is usable again after
			// every reply, including errors.
			activity.payButton.setEnabled(true);
			activity.payButton.setBackgroundResource(2130837577);
			activity.payButton.setTextColor(activity.resources.getColorStateList(2131099649));

			// a leading "-" marks a network error code
			if (strResult.indexOf("-") == 0)
			{
				Logger.logByLevel("", "移动缴费失败，error = " + strResult);
				new AlertDialog.Builder(activity).setTitle("").setMessage(NetErrorMessages.errorCodeToMessage(strResult))
						.setPositiveButton("", null).show();
				return;
			}

			String decodedStrResult = ZipStringDecoder.decode(strResult);
			NameHolder receipt = XmlParsers.parseAccount(decodedStrResult);
			Logger.logByLevel("", "移动缴费结果，pack = " + decodedStrResult);

			// Header code "0" means success; any other code is a failure, and the message text
			// decides which dialog is shown.
			if (receipt.header.getCode().equals("0"))
			{
				Logger.logByLevel("", "移动缴费成功");

				com.dallalio.util.DialogHelper.showDialog(activity, "成功", "缴费成功", "确定");
				activity.reset();
				activity.sendBalanceRefresh();
			}
			else {
				Logger.logByLevel("", "移动缴费失败，error = " + receipt.header.getMessage());

				if (receipt.header.getMessage().contains("余额不足"))
				{
					AlertDialog loginDialog = new AlertDialog.Builder(activity).setTitle("")
							.setMessage(receipt.header.getMessage()).setPositiveButton("确定", new GoBackClickListener3(this))
							.show();

					loginDialog.setCancelable(false);
				}
				else
					DialogHelper.showDialog(activity.context, "", receipt.header.getMessage(), "", null, null, null);
			}
			break;
		}
	}
}
