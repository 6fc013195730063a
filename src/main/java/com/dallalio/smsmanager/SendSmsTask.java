/*
 * Builds a send-message request from one pending message's fields, sends it through SocketClient
 * with the owner's context, and posts the reply string to the owner's handler. The constructor
 * only stores values; all the work happens in run, on whatever thread calls it.
 */
package com.dallalio.smsmanager;

import com.dallalio.request.HeaderRequest;
import com.dallalio.request.SmsRequest;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.util.SocketClient;

class SendSmsTask implements Runnable {
	final PendingSmsPager owner;
	private String userId;
	private String toNumber;
	private String fromName;
	private String msgContent;
	private int messageWhat = 0;
	private String toName;

	/**
	 * Argument order: message what, to number, from name, message content, user id, to name.
	 */
	public SendSmsTask(PendingSmsPager pendingsmspager, int what, String toNumber, String fromName,
			String msgContent, String userId, String toName) {
		owner = pendingsmspager;
		// Overwritten below by the what argument, so the posted code is always the constructor's
		// what.
		messageWhat = 0;
		this.toNumber = toNumber;
		this.fromName = fromName;
		this.msgContent = msgContent;
		this.userId = userId;
		messageWhat = what;
		this.toName = toName;
	}

	@Override
	public void run() {
		HeaderRequest headerrequest = new HeaderRequest();
		headerrequest.setCommandId("");
		headerrequest.setInModeCode("");
		headerrequest.setAcctIdOutcall("");
		SmsRequest smsrequest = new SmsRequest();
		smsrequest.setFromName(fromName);
		smsrequest.setMsgContent(msgContent);
		smsrequest.setToNumber(toNumber);
		smsrequest.setUserId(userId);
		smsrequest.setToName(toName);
		// The header and message objects are turned into one request string, which is sent
		// unchanged.
		String s = RequestBuilder.buildSendMsgTimer(headerrequest,
				smsrequest);
		String s1 = (new SocketClient())
				.sendMessage(owner.context, s);
		// The reply travels as msg.obj with what set to messageWhat, so the owner's handler can
		// tell this reply apart from other messages.
		owner.handler.obtainMessage(messageWhat, s1).sendToTarget();
	}
}
