package com.dallalio.smsmanager;

import com.dallalio.request.HeaderRequest;
import com.dallalio.request.SmsRequest;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.util.SocketClient;

class SendSmsTask implements Runnable {
	final PendingSmsPager owner;
	private String content;
	private String account;
	private String password;
	private String sendTime;
	private int messageWhat = 0;
	private String extra;

	/**
	 * Argument order: message what, account, password, send time, content, extra.
	 */
	public SendSmsTask(PendingSmsPager pendingsmspager, int i, String s, String s1,
			String s2, String s3, String s4) {
		owner = pendingsmspager;
		messageWhat = 0;
		account = s;
		password = s1;
		sendTime = s2;
		content = s3;
		messageWhat = i;
		extra = s4;
	}

	@Override
	public void run() {
		HeaderRequest headerrequest = new HeaderRequest();
		headerrequest.setCommandId("");
		headerrequest.setInModeCode("");
		headerrequest.setAcctIdOutcall("");
		SmsRequest smsrequest = new SmsRequest();
		// The request setters are not filled from fields with matching names, so keep this mapping
		// in step with the server format.
		smsrequest.setFromName(password);
		smsrequest.setMsgContent(sendTime);
		smsrequest.setToNumber(account);
		smsrequest.setUserId(content);
		smsrequest.setToName(extra);
		String s = RequestBuilder.buildSendMsgTimer(headerrequest,
				smsrequest);
		String s1 = (new SocketClient())
				.sendMessage(owner.context, s);
		// The server reply goes back to the owner's handler as message obj, tagged with
		// messageWhat.
		owner.handler.obtainMessage(messageWhat, s1).sendToTarget();
	}
}
