/*
 * Shows the balance reply, a string carried by a what-0 message, on MainActivity. An error reply
 * is logged and shown in a dialog. Otherwise the payload is decoded and parsed, and its value is
 * both displayed in secondText and stored in the shared user info.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;

import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ValueHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

/**
 * Shows the balance returned by the server.
 */
class BalanceHandler extends Handler {

	final MainActivity activity;

	BalanceHandler(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 0:
			String recvData = (String) msg.obj;

			// a leading '-' marks a network error code
			if (recvData.indexOf("-") == 0) {

				Logger.info(""
						+ recvData);

				new android.app.AlertDialog.Builder(activity)
						.setTitle("")
						.setMessage(NetErrorMessages.errorCodeToMessage(recvData))
						.setPositiveButton("", null).show();
				// Returning here leaves secondText and the stored balance untouched when the reply
				// is an error.
				return;
			}

			String pack = ZipStringDecoder.decode(recvData);
			Logger.info("refreshHandler ---> \u83b7\u53d6\u4f59\u989d: pack = "
					+ pack);

			ValueHolder holder = XmlParsers.parseSettlement(pack);

			// Appending the value to an empty string turns it into text whatever its type.
			String strSettlement = holder.getValue() + "";
			activity.secondText.setText(strSettlement);
			// The same value goes into the application-wide user info, so other code reading the
			// balance sees what is on screen.
			DallaLioApp application = DallaLioApp.getInstance();
			application.getUserInfo().setBalance(holder.getValue());
			break;
		default:
			break;

		}
	}
}
