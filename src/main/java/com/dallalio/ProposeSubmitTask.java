/*
 * Sends the typed opinion to the server from a worker thread and posts the raw reply to the
 * activity's submitHandler. The request pairs a header carrying the app user id with a
 * ClassInfoRequest built from the content field and the stored user's link phone and id.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.ClassInfoRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class ProposeSubmitTask implements Runnable
{
	final ProposeActivity activity;

	ProposeSubmitTask(ProposeActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		header.setExtraField("");

		ClassInfoRequest classInfo = new ClassInfoRequest();
		classInfo.setClassCode("7");
		classInfo.setComments(DallaLioApp.stripSpecialChars(this.activity.contentInput.getText().toString()));
		classInfo.setLinkTel(DallaLioApp.getInstance().getUserInfo().getLinkTel());
		classInfo.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());

		String requestXml = RequestBuilder.buildAddOpinion(header, classInfo);
		SocketClient socketClient = new SocketClient();
		// The reply is forwarded unchanged as what code 0, leaving the handler to decide whether
		// it is an error code or encoded XML.
		String responseXml = socketClient.sendMessage(this.activity, requestXml);

		this.activity.submitHandler.obtainMessage(0, responseXml).sendToTarget();
	}
}
