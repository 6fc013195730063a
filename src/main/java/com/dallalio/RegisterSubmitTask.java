/*
 * Builds a phone registration request from the form on a worker thread, sends it, and posts the
 * raw reply to the activity's handler as what code 0. Most registration fields are sent empty;
 * only the user name, encrypted password, fixed area code and phone carry data.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.DealerRegistration;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.DesEncryptor;
import com.dallalio.util.SocketClient;

/**
 * 注册提交联网线程
 * 
 */
class RegisterSubmitTask implements Runnable
{
	final RegisterActivity activity;

	RegisterSubmitTask(RegisterActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		String tel = this.activity.phoneInput.getText().toString();
		String password = this.activity.passwordInput.getText().toString();
		// codeInput's text, held in name, is what ends up in setPhone, while phoneInput's text
		// becomes the user name.
		String name = this.activity.codeInput.getText().toString();

		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId("");
		header.setExtraField("");

		DealerRegistration dealerRegistration = new DealerRegistration();
		dealerRegistration.setUserName(tel);
		// The password is encrypted with DesEncryptor before it enters the request; the other
		// typed values go in as entered.
		dealerRegistration.setUserPwd(DesEncryptor.encryptParam(password));
		dealerRegistration.setAreaCode("5301");
		dealerRegistration.setUserAreaRegion("");
		dealerRegistration.setRealName("");
		dealerRegistration.setDealerName("");
		dealerRegistration.setCertifyNo("");
		dealerRegistration.setBossName("");
		dealerRegistration.setDealerAddress("");
		dealerRegistration.setPhone(name);
		dealerRegistration.setLicenseNo("");
		dealerRegistration.setTaxNo("");
		dealerRegistration.setProtocolNo("");
		dealerRegistration.setBankAccount("");
		dealerRegistration.setGrade("");
		dealerRegistration.setPostCode("");
		dealerRegistration.setIndustry("");
		dealerRegistration.setComments("");

		String requestXml = RequestBuilder.buildPhoneRegistration(header, dealerRegistration);
		SocketClient socketClient = new SocketClient();
		String responseXml = socketClient.sendMessage(this.activity, requestXml);

		this.activity.handler.obtainMessage(0, responseXml).sendToTarget();
	}
}
