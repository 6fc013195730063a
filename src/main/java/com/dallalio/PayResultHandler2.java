/*
 * Handles the payment reply that PayRunnable posts as message 1, on the handler's thread. It first
 * undoes the busy state set by ConfirmDialogListener. It then shows success, an
 * insufficient-balance prompt that leads to AccountActivity, or the server's message.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.NameHolder;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class PayResultHandler2 extends Handler {
	final GasActivity activity;

	PayResultHandler2(GasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			String result = (String) msg.obj;
			// Runs before parsing, so the progress dialog closes and submit becomes usable again
			// whatever the reply says.
			activity.progressDialog.dismiss();
			activity.submitButton.setEnabled(true);
			activity.submitButton.setBackgroundResource(R.drawable.btn_orange);
			activity.submitButton
					.setTextColor(activity.resources
							.getColorStateList
							(R.color.btn_text_login_color_pressed));
			
			if (result.indexOf("-") == 0) {
				new AlertDialog.Builder(activity).setTitle("")
						.setMessage(NetErrorMessages.errorCodeToMessage(result))
						.setPositiveButton("", null).show();
			} else {
				String xml = ZipStringDecoder.decode(result);
				NameHolder accountData = XmlParsers.parseAccount(xml);

				// A header code of "0" means the payment went through; success uses the util
				// DialogHelper, while the final branch uses the commonviews one imported above. A
				// message containing 余额不足 (insufficient balance) gets a non-cancelable dialog
				// whose OK button opens AccountActivity through GoBackClickListener2.
				if (accountData.header.getCode().equals("0")) {
					com.dallalio.util.DialogHelper.showDialog(activity, "成功", "缴费成功", "确定");
					activity.resetForm();
					activity.sendBalanceBroadcast();
				} else if (accountData.header.getMessage().contains("余额不足")) {
					/**
					 * 弹出对话框
					 */
					new AlertDialog.Builder(activity).setTitle("")
							.setMessage(accountData.header.getMessage())
							.setPositiveButton("确定", new GoBackClickListener2(this))
							.show().setCancelable(false);
				} else {
					DialogHelper.showDialog(activity.context, "",
							accountData.header.getMessage(),
							"", null, null, null);
				}
			}
			break;
		}
	}
}
