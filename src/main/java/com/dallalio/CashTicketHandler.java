/*
 * Shows the cash ticket amount carried by a what-0 reply on MainActivity. An error reply starting
 * with a hyphen is logged and shown in a dialog. Otherwise the payload is decoded and parsed, and
 * the amount is shown in thirdText and stored in the shared user info.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;

import com.dallalio.parse.XmlParsers;
import com.dallalio.response.TextHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

/**
 * Shows the cash ticket amount returned by the server.
 */
class CashTicketHandler extends Handler {

	final MainActivity activity;
	CashTicketHandler(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			String recvData = (String) msg.obj;

			if (recvData.indexOf("-") == 0) {

				Logger.info("cahsTicketHandler ---> \u83b7\u53d6\u73b0\u91d1\u5377 error: " + recvData);

				new android.app.AlertDialog.Builder(activity)
						.setTitle("")
						.setMessage(NetErrorMessages.errorCodeToMessage(recvData))
						.setPositiveButton("", null).show();
				// Returning here leaves thirdText and the stored cash ticket untouched on an error
				// reply.
				return;
			}

			String pack = ZipStringDecoder.decode(recvData);
			TextHolder holder = XmlParsers.parseCard(pack);

			Logger.info("cahsTicketHandler ---> \u83b7\u53d6\u73b0\u91d1\u5377 pack: " + pack);

			// A reply without an amount is turned into "0", so both the view and the stored cash
			// ticket show zero rather than null.
			if (holder.amount == null)
				holder.amount = "0";

			// Appending the amount to an empty string turns it into the text set on thirdText.
			String strCard = "" + holder.amount;
			activity.thirdText.setText(strCard);
			DallaLioApp application = DallaLioApp.getInstance();
			application.getUserInfo().setCashTicket(holder.amount);

			break;
		default:
			break;
		}
	}
}
