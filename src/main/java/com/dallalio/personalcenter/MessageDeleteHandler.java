/*
 * Main-thread handler for a decoded server reply about one message item, where msg.what carries
 * the item index, not a message type. On code 0 it clears that entry's status, passes the list
 * back to the adapter so the row redraws, and shows a dialog. Otherwise it shows the server's
 * message.
 */
package com.dallalio.personalcenter;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.ZipStringDecoder;

class MessageDeleteHandler extends Handler {
	final MessageDetailActivity activity;

	MessageDeleteHandler(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		int index = msg.what;
		String result = (String) msg.obj;
		result = ZipStringDecoder.decode(result);
		ArrearsHolder deleteMessage = XmlParsers.parseArrears(result);
		Logger.info(result);
		if (deleteMessage != null) {
			if (deleteMessage.header.getCode().equals("0")) {
				MessageEntry message = (MessageEntry) activity.items.get(index);
				// An empty status makes MessageListAdapter draw the row as already claimed, with
				// an unclickable button.
				message.setStatus("");
				activity.adapter.setItems(activity.items);
				new AlertDialog.Builder(activity)
						.setTitle("提示")
						.setMessage("")
						.setPositiveButton("确定", null).show();
			} else {
				DialogHelper.showDialog(activity.context, "提示",
						deleteMessage.header.getMessage(), "确定", null, null, null);
			}
		}
	}
}
