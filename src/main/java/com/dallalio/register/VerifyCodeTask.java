/*
 * Runs off the main thread to verify the entered SMS code: it encrypts the input with
 * DesEncryptor, pairs it with the activity's phone in a PhonePwdRequest, builds the request XML
 * with RequestBuilder, sends it through SocketClient and posts the raw reply to the activity's
 * verifyResultHandler with message code 0.
 */
package com.dallalio.register;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.PhonePwdRequest;
import com.dallalio.util.DesEncryptor;
import com.dallalio.util.SocketClient;

/**
 * 提交短信验证码校验请求
 */
class VerifyCodeTask implements Runnable
{
	final RegisterCheckIdentityCode activity;

	VerifyCodeTask(RegisterCheckIdentityCode activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		HeaderRequest headerReq = new HeaderRequest();
		headerReq.setCommandId("");
		headerReq.setInModeCode("");
		headerReq.setAcctIdOutcall("");
		headerReq.setAppUserId("");
		headerReq.setExtraField("");
		
		PhonePwdRequest ppr = new PhonePwdRequest();
		ppr.setPhonePwd(DesEncryptor.encryptParam(activity.codeInput.getText().toString()));
		ppr.setPhone(activity.phone);
		
		String xml = RequestBuilder.buildCheckPhoneVerify(headerReq, ppr);
		
		String result = new SocketClient().sendMessage(activity, xml);
		activity.verifyResultHandler.obtainMessage(0, result).sendToTarget();;
	}

}
