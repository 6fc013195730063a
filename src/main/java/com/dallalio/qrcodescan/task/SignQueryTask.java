/*
 * Holds the inputs of one sign query; start3 records the Handler and message code for the reply
 * and runs SignQueryRunnable on a new thread, which reads these package-private fields.
 */
package com.dallalio.qrcodescan.task;

import android.content.Context;
import android.os.Handler;

public class SignQueryTask{

	int msgWhat;
	Handler resultHandler;
	
	Context context;
	
	String orderNum, validCode ,signType;
	
	/**
	 * prType is stored as validCode and payType as signType; the runnable sends signType as the
	 * message prefix.
	 */
	public SignQueryTask(Context ctx, String orderNum, String prType, String payType){
		this.context = ctx;
		this.orderNum = orderNum;
		this.validCode = prType;
		this.signType = payType;
	
	}

	public void start3(int what, Handler resultHandler){
		this.msgWhat = what;
		this.resultHandler = resultHandler;
		new Thread(new SignQueryRunnable(this)).start();
	}
	
}
