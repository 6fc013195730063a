package com.dallalio.rrwl.network;

import android.content.Context;
import android.os.Handler;

import com.dallalio.DallaLioApp;
import com.dallalio.request.HeaderRequest;
import com.dallalio.rrwl.request.OrderNumberRequest;
import com.dallalio.rrwl.xml.MessageBuilder;
import com.dallalio.util.SocketClient;

/**
 * Asks for one task or order by its number; the prefix is the command word with its trailing
 * space ("GETTASKDETAIL "). The reply is posted to the handler under what.
 */
public class OrderDetailRequest implements Runnable {
	Context context;
	String orderNum;
	/**
	 * The command word including its trailing space, passed unchanged to MessageBuilder.
	 */
	String prefix;
	int what;
	Handler handler;

	public OrderDetailRequest(Context context, String orderNum, String prefix) {
		this.context = context;
		this.orderNum = orderNum;
		this.prefix = prefix;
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
		OrderNumberRequest orderNumber = new OrderNumberRequest();
		orderNumber.setOrderNum(orderNum);
		// The prefix selects which query is sent, so this one class serves both task and order
		// lookups.
		String rs = MessageBuilder.taskStatusWithPrefix(headerRequest, orderNumber, prefix);
		String result = new SocketClient().sendMessage(context, rs);
		handler.obtainMessage(what, result).sendToTarget();
	}
}
