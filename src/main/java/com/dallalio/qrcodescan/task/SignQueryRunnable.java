/*
 * Background job for SignQueryTask: it builds a header and a SignQueryInfo from the task's fields
 * and the current user, serializes them with PaymentXmlBuilder.buildSignQuery, sends the XML via
 * SocketClient and posts the raw reply to the task's Handler with the task's message code.
 */
package com.dallalio.qrcodescan.task;

import com.dallalio.DallaLioApp;
import com.dallalio.qrcodescan.payment.PaymentXmlBuilder;
import com.dallalio.qrcodescan.payment.SignQueryInfo;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class SignQueryRunnable implements Runnable{

	final SignQueryTask task;
	
	SignQueryRunnable(SignQueryTask task){
		this.task = task;
	}
	
	@Override
	public void run() {
		HeaderRequest headerReq = new HeaderRequest();
		headerReq.setCommandId("");
		headerReq.setInModeCode("");
		headerReq.setAcctIdOutcall("");
		headerReq.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		
		SignQueryInfo sqinfo = new SignQueryInfo();
		sqinfo.setOrderNum(task.orderNum);
		sqinfo.setValidCode(task.validCode);
		// The body's sign type is always "1"; the task's own signType is passed below as the text
		// placed before the XML declaration.
		sqinfo.setSignType("1");

		sqinfo.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		
		String xml = PaymentXmlBuilder.buildSignQuery(headerReq, sqinfo,task.signType);
				
		String result = new SocketClient().sendMessage(task.context, xml);
		task.resultHandler.obtainMessage(task.msgWhat, result).sendToTarget();
	}
}
