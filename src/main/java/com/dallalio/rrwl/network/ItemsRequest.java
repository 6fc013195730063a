/*
 * Requests the receiver history of the logged-in user off the main thread. run fills a header with
 * the app user id and a body with the user id, both read from DallaLioApp's current user info,
 * then sends it through SocketClient and posts the raw reply under what.
 */
package com.dallalio.rrwl.network;

import android.content.Context;
import android.os.Handler;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.request.UserIdParam;
import com.dallalio.rrwl.xml.MessageBuilder;
import com.dallalio.util.SocketClient;

/**
 * Asks for the receivers the current user has sent to before; the reply is posted to the handler
 * under what.
 */
public class ItemsRequest implements Runnable {
	Context context;
	int what;
	Handler handler;

	public ItemsRequest(Context context) {
		this.context = context;
	}

	/**
	 * Each call starts a fresh thread, and handler must be non-null because run posts to it
	 * unconditionally.
	 */
	public void load(int what, Handler handler) {
		this.what = what;
		this.handler = handler;
		new Thread(this).start();
	}

	@Override
	public void run() {
		HeaderRequest headerRequest = new HeaderRequest();
		headerRequest.setCommandId("");
		headerRequest.setInModeCode("");
		headerRequest.setAcctIdOutcall("");
		headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

		UserIdParam userIdParam = new UserIdParam();
		userIdParam.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		String rs = MessageBuilder.getHistoryReceive(headerRequest, userIdParam);
		String result = new SocketClient().sendMessage(context, rs);
		handler.obtainMessage(what, result).sendToTarget();
	}
}
