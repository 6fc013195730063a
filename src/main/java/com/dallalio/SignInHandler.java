/*
 * Dispatches on msg.what against the share and sign-in what values held by MainActivity. Share
 * results show a dialog, and an error adds the error text. A sign-in reply closes the progress
 * dialog, then stops at a network error or a null parse result. Otherwise the parsed reply leads
 * to a dialog whose button opens the sign-up screen through one of the two listeners, unless the
 * message contains the fixed phrase checked for a non-zero code.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.ZipStringDecoder;

/**
 * Shows the outcome of sharing and of the sign-in request.
 */
class SignInHandler extends Handler {

	/**
	 * Holds the MainActivity. The dialog button listeners reach the activity through this field to
	 * start the sign-up screen.
	 */
	final MainActivity handler;

	SignInHandler(MainActivity handler) {
		this.handler = handler;
	}

	@Override
	public void handleMessage(Message msg) {

		// The what values are read from the activity at run time and compared in an if chain; a
		// what that matches none of them is ignored.
		if (msg.what == handler.shareCompleteWhat) {
			Logger.info("");
			new android.app.AlertDialog.Builder(handler)
					.setTitle("").setMessage("")
					.setPositiveButton("",null).show();
		}

		else if (msg.what == handler.shareErrorWhat) {

			String errMsg = (String) msg.obj;

			Logger.info("" );

			new android.app.AlertDialog.Builder(handler)
					.setTitle("").setMessage("" + errMsg)
					.setPositiveButton("",null).show();

		}

		else if (msg.what == handler.shareCancelWhat) {

			Logger.info("");

			new android.app.AlertDialog.Builder(handler)
					.setTitle("").setMessage("")
					.setPositiveButton("", null).show();
		}

		else if (msg.what == handler.signInWhat) {

			// Only this branch dismisses the progress dialog, and it does so before any check, so
			// the dialog closes on every sign-in outcome.
			handler.progressDialog.dismiss();
			String recvData = (String) msg.obj;

			// A reply starting with a hyphen gets a fixed message here instead of one mapped
			// through NetErrorMessages.
			if (recvData.indexOf("-") == 0) {

				Logger.info(""
						+ recvData);

				new android.app.AlertDialog.Builder(handler)
						.setTitle("")
						.setMessage("\u7f51\u7edc\u65e0\u6cd5\u8fde\u63a5")
						.setPositiveButton("",null).show();

				return;
			}

			String pack = ZipStringDecoder.decode(recvData);
			Logger.info(""
					+ pack);

			ArrearsHolder response = XmlParsers.parseArrears(pack);
			// A null parse result is only logged; the user sees no dialog.
			if (response == null) {
				Logger.info("\u7b7e\u5230\u89e3\u6790\u5f02\u5e38\uff1a response = null ");
				return;
			}

			// A non-zero code shows the server's message. Its button opens the sign-up screen
			// through SignUpClickListener, unless the message contains the phrase checked below.
			if (!response.header.getCode().equals("0")) {

				Logger.info(""
						+ response.header.getMessage());

				// a session timeout is reported through the shared dialog
				if (response.header.getMessage().contains("\u957f\u65f6\u95f4\u672a\u64cd\u4f5c"))
					DialogHelper.showDialog(handler.context, "",
							response.header.getMessage(), "", null, null, null);
				else

					new android.app.AlertDialog.Builder(handler)
							.setTitle("")
							.setMessage(response.header.getMessage())
							.setPositiveButton("确定",
									new SignUpClickListener(this)).show();

				return;
			}

			Logger.info("");

			// On a zero code the server's message is shown, and its button opens the sign-up
			// screen through SignUpRetryListener.
			new android.app.AlertDialog.Builder(handler)
					.setTitle("")
					.setMessage(response.header.getMessage())
					.setPositiveButton("确定",
							new SignUpRetryListener(this)).show();
		}

	}
}
