/*
 * Holds the order number, status and Context of one payment confirmation; start2 records the
 * Handler and message code that should receive the reply, then runs ConfirmPaymentRunnable on a
 * new thread, which reads these package-private fields.
 */
package com.dallalio.qrcodescan.task;

import android.content.Context;
import android.os.Handler;

public class ConfirmPaymentTask{

	int msgWhat;
	Handler resultHandler;
	
	Context context;
	
	String orderNum, orderStatus;
	
	public ConfirmPaymentTask(Context ctx, String orderNum, String orderStatus){
		this.context = ctx;
		this.orderNum = orderNum;
		this.orderStatus = orderStatus;
	
	}

	public void start2(int what, Handler resultHandler){
		this.msgWhat = what;
		this.resultHandler = resultHandler;
		new Thread(new ConfirmPaymentRunnable(this)).start();
	}
	
}
