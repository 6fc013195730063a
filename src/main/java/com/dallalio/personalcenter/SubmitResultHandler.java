package com.dallalio.personalcenter;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsHolder;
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
			manager.progressDialog.dismiss();
			String response = (String) msg.obj;
			response = ZipStringDecoder.decode(response);
			ArrearsHolder result = XmlParsers.parseResponse(response);
			if (result.header.getCode().equals("")) {
				AlertDialog dialog = new AlertDialog.Builder(manager.context)
						.setTitle("").setMessage("")
						.setPositiveButton("", new FinishDialogListener(this))
						.show();
				dialog.setCancelable(false);
				manager.submitIdNumber();
			} else {
				DialogHelper.showDialog(manager.context, "",
						result.header.getMessage(), "", null, null, null);
			}
		}
	}
}
