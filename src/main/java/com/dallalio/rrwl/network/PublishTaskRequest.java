/*
 * Fetches the task category tree on a background thread. The message carries only the header with
 * the app user id, and the raw reply string is posted to the handler under what.
 */
package com.dallalio.rrwl.network;

import android.content.Context;
import android.os.Handler;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.xml.MessageBuilder;
import com.dallalio.util.SocketClient;

/**
 * Asks for the task categories and sub-categories; the reply is posted to the handler under what.
 */
public class PublishTaskRequest implements Runnable {
	Context context;
	int what;
	Handler handler;

	public PublishTaskRequest(Context context) {
		this.context = context;
	}

	/**
	 * Each call starts a new thread and must come before run so that what and handler are set.
	 */
	public void request(int what, Handler handler) {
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
		String rs = MessageBuilder.getTaskType(headerRequest);
		String result = new SocketClient().sendMessage(context, rs);
		handler.obtainMessage(what, result).sendToTarget();
	}
}
