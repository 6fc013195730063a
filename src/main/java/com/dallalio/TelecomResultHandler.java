/*
 * Handles the payment reply for TelecomActivity, reacting only to what code 1. It first closes the
 * progress dialog and restores the submit button. It then shows one of three results: a network
 * error, a success notice followed by a form reset and balance broadcast, or the server's failure
 * message.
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

/**
 * 电信支付结果
 */
class TelecomResultHandler extends Handler
{
	final TelecomActivity activity;

	TelecomResultHandler(TelecomActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			String str = (String) msg.obj;
			this.activity.progressDialog.dismiss();

			// The button is restored before the reply is examined, so the user can retry after any
			// outcome.
			this.activity.submitButton.setEnabled(true);
			this.activity.submitButton.setBackgroundResource(R.drawable.submitbtnselector);
			this.activity.submitButton.setTextColor(this.activity.resources.getColorStateList(R.color.submit_text));
			if (str.indexOf("-") == 0)
			{
				Logger.logByLevel("", "" + str);
				new AlertDialog.Builder(this.activity).setTitle("")
						.setMessage(NetErrorMessages.errorCodeToMessage(str)).setPositiveButton("", null).show();
			}
			else
			{
				String response = ZipStringDecoder.decode(str);
				NameHolder service = XmlParsers.parseAccount(response);

				Logger.logByLevel("", "" + response);
				if (service.header.getCode().equals("0"))
				{
					// 清空界面并发送广播
					com.dallalio.util.DialogHelper.showDialog(activity, "成功", "缴费成功", "确定");
					this.activity.resetForm();
					this.activity.sendBalanceBroadcast();
				}
				else
				{
					Logger.logByLevel("", "" + service.header.getMessage());
					// A failure message containing "余额不足" (insufficient balance) gets a dialog
					// made non-cancelable after show(), whose OK button opens AccountActivity
					// through TelecomDialogListener. Other failures use the generic DialogHelper.
					if(service.header.getMessage().contains("余额不足"))
					{
						new AlertDialog.Builder(this.activity).setTitle("")
								.setMessage(service.header.getMessage()).setPositiveButton("确定", new TelecomDialogListener(this)).show().setCancelable(false);
					}
					else
					{
						DialogHelper.showDialog(this.activity.context, "", service.header.getMessage(),
								"", null, null, null);
					}
				}
			}
			break;
		}
	}
}
