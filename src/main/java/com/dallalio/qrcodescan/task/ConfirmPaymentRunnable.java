/*
 * Background job run on the thread that ConfirmPaymentTask starts: it builds a header and an order
 * confirmation from the task's fields and the app's current user, serializes them with
 * PaymentXmlBuilder, sends the XML through SocketClient and posts the raw reply string to the
 * task's Handler under the task's message code. It reads the task's package-private fields, which
 * start2 sets before the thread starts.
 */
package com.dallalio.qrcodescan.task;

import com.dallalio.DallaLioApp;
import com.dallalio.qrcodescan.payment.OrderConfirmInfo;
import com.dallalio.qrcodescan.payment.PaymentXmlBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class ConfirmPaymentRunnable implements Runnable{

	final ConfirmPaymentTask task;
	
	ConfirmPaymentRunnable(ConfirmPaymentTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		HeaderRequest headerReq = new HeaderRequest();
		headerReq.setCommandId("");
		headerReq.setInModeCode("");
		headerReq.setAcctIdOutcall("");
		headerReq.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		
		OrderConfirmInfo cfmInfo = new OrderConfirmInfo();
		cfmInfo.setIsStore(false);
		cfmInfo.setOrderNum(task.orderNum);
		cfmInfo.setOrderStatus(task.orderStatus);
		cfmInfo.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		// The timestamp is the current epoch time in milliseconds written as decimal text.
		cfmInfo.setTimeStamp(System.currentTimeMillis()+"");
		
		String xml = PaymentXmlBuilder.buildConfirmPayment(headerReq, cfmInfo);
				
		String result = new SocketClient().sendMessage(task.context, xml);
		task.resultHandler.obtainMessage(task.msgWhat, result).sendToTarget();
	}
}
