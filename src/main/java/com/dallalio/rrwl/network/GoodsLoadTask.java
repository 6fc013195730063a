/*
 * Builds a goods-by-user request for one shop id on a background thread, sends it through
 * SocketClient and hands the raw reply string back through the caller's Handler. load records what
 * and handler and then starts the thread, so run is only meant to be reached through load.
 */
package com.dallalio.rrwl.network;

import android.content.Context;
import android.os.Handler;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.request.UserIdRequest;
import com.dallalio.rrwl.xml.MessageBuilder;
import com.dallalio.util.SocketClient;

/**
 * Asks for the goods and goods categories of one shop (the shop's user id); the reply is posted to
 * the handler under what.
 */
public class GoodsLoadTask implements Runnable {
	Context context;
	String shopId;
	int what;
	Handler handler;

	public GoodsLoadTask(Context context, String shopId) {
		this.context = context;
		this.shopId = shopId;
	}

	/**
	 * Each call starts a new thread, and run posts to handler without a null check.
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

		UserIdRequest userIdRequest = new UserIdRequest();
		userIdRequest.setUserId(shopId);
		String rs = MessageBuilder.getGoodsInfoByUserId(headerRequest, userIdRequest);
		String result = new SocketClient().sendMessage(context, rs);
		// The message is handled on the Handler's own looper, so UI work belongs in its
		// handleMessage and not here.
		handler.obtainMessage(what, result).sendToTarget();
	}
}
