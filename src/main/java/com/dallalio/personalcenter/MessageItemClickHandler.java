/*
 * Handler for row button clicks from MessageListAdapter. It ignores messages whose what differs
 * from activity.requestWhat, and otherwise starts a DetailRequestTask thread for the row in arg1,
 * passing that row's reply text.
 */
package com.dallalio.personalcenter;

import android.os.Handler;
import android.os.Message;

class MessageItemClickHandler extends Handler {
	final MessageDetailActivity activity;

	MessageItemClickHandler(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != activity.requestWhat) {
			return;
		}
		int index = msg.arg1;
		MessageEntry message = (MessageEntry) activity.items.get(index);
		// 发送详情请求
		new Thread(new DetailRequestTask(activity, index, activity.title,
				message.getReplyText())).start();
	}
}
