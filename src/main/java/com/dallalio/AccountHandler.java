/*
 * Turns the reply to an account request, carried as a string in a what-0 message, into feedback on
 * AccountActivity. A reply starting with a hyphen is shown as a network error. Any other reply is
 * decoded and parsed. A zero result code then sends the balance broadcast and writes the ticket
 * status into nameText.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ChargeHolder;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

/**
 * Handles the account update response.
 */
class AccountHandler extends Handler {

	final AccountActivity activity;

	AccountHandler(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {

		case 0:
			// The progress dialog may not exist, so it is checked first; when it does exist it is
			// closed before the reply is examined, on success and on error alike.
			if (activity.progressDialog != null) {
				activity.progressDialog.dismiss();
			}
			String recvData = (String) msg.obj;
			// indexOf returns 0 only when the very first character is a hyphen, which marks an
			// error code rather than a data payload.
			if (recvData.indexOf("-") == 0) {
				 

				new android.app.AlertDialog.Builder(activity)
						.setTitle("")
						.setMessage(NetErrorMessages.errorCodeToMessage(recvData))
						.setPositiveButton("", null).show();
			} else {

				String pack = ZipStringDecoder.decode(recvData);
				ChargeHolder holder = XmlParsers.parseOrderDetail(pack);

				// Any code other than "0" ends here, so no broadcast is sent and nameText keeps
				// its old text.
				if (!holder.header.getCode().equals("0")) {
					DialogHelper.showDialog(activity.context, "",
							holder.header.getMessage(), "", null, null, null);
					return;
				}

				activity.sendBalanceBroadcast();

				activity.nameText.setText(holder.ticket.getTicketStatus());
				
				new android.app.AlertDialog.Builder(activity)
				.setTitle("")
				.setMessage("")
				.setPositiveButton("", null).show();
				
				
			}
			break;
		default:
			break;

		}
	}
}
