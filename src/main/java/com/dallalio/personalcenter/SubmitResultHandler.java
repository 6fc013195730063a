/*
 * Handles the identity-number submit reply (what 0) for IdentityNumberManager. After dismissing
 * the progress dialog, it reports either a network error code or the server's message. On code 0
 * it shows a non-cancelable dialog whose button finishes the screen, then calls submitIdNumber.
 */
package com.dallalio.personalcenter;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class SubmitResultHandler extends Handler {
	final IdentityNumberManager manager;

	SubmitResultHandler(IdentityNumberManager manager) {
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			// progressDialog is dismissed without a null check, so the click listener must have
			// set it before the task started.
			manager.progressDialog.dismiss();
			String response = (String) msg.obj;
			if (response.indexOf("-") == 0) {
				DialogHelper.showDialog(manager.context, "提示",
						NetErrorMessages.errorCodeToMessage(response), "确定", null, null, null);
				return;
			}
			response = ZipStringDecoder.decode(response);
			ArrearsHolder result = XmlParsers.parseArrears(response);
			if (result.header.getCode().equals("0")) {
				AlertDialog dialog = new AlertDialog.Builder(manager.context)
						.setTitle("提示").setMessage("")
						.setPositiveButton("确定", new FinishDialogListener(this))
						.show();
				dialog.setCancelable(false);
				manager.submitIdNumber();
			} else {
				DialogHelper.showDialog(manager.context, "提示",
						result.header.getMessage(), "确定", null, null, null);
			}
		}
	}
}
