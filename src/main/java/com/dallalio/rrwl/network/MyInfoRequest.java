/*
 * Sends the caller's DealerInfo as an update-my-info message on a new thread and posts the raw
 * SocketClient reply to the handler under what. execute must run first so that what and handler
 * are set before run reads them.
 */
package com.dallalio.rrwl.network;

import android.content.Context;
import android.os.Handler;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.request.DealerInfo;
import com.dallalio.rrwl.xml.MessageBuilder;
import com.dallalio.util.SocketClient;

/** Sends the user's edited personal info (UPDATEMYINFO); the reply is posted under what. */
public class MyInfoRequest implements Runnable {
	Context context;
	DealerInfo dealer;
	int what;
	Handler handler;

	public MyInfoRequest(Context context, DealerInfo dealer) {
		this.context = context;
		this.dealer = dealer;
	}

	public void execute(int what, Handler handler) {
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
		// dealer is the object given to the constructor, not a snapshot taken at that moment.
		String rs = MessageBuilder.updateMyInfo(headerRequest, dealer);
		String result = new SocketClient().sendMessage(context, rs);
		handler.obtainMessage(what, result).sendToTarget();
	}
}
