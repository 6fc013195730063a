/*
 * Background runnable that builds a message-read request from the current user's app user id, with
 * activity.title as the message id. It sends the request through SocketClient and hands the raw
 * response to loadHandler with what 0, to be parsed on that handler's thread.
 */
package com.dallalio.personalcenter;

import com.dallalio.DallaLioApp;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.MsgIdRequest;
import com.dallalio.util.SocketClient;

class MessageDetailRequestTask implements Runnable {
	final MessageDetailActivity activity;

	MessageDetailRequestTask(MessageDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		header.setExtraField("");
		MsgIdRequest msgId = new MsgIdRequest();
		msgId.setMsgId(activity.title);
		String request = RequestBuilder.buildUserMessageRead(header, msgId);
		String response = new SocketClient().sendMessage(activity, request);
		activity.loadHandler.obtainMessage(0, response).sendToTarget();
	}

}
