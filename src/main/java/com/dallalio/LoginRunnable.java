/*
 * Background job that sends the login request. It reads the username and password from the
 * activity, encrypts the password with DesEncryptor and builds the message with RequestBuilder. It
 * then sends the message through SocketClient and posts the raw reply to loginHandler as message
 * 0.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.LoginRequest;
import com.dallalio.util.DesEncryptor;
import com.dallalio.util.SocketClient;

class LoginRunnable implements Runnable {
	final LoginActivity activity;

	LoginRunnable(final LoginActivity parent) {
		this.activity = parent;
	}

	@Override
	public void run() {
		String name = activity.usernameInput.getText().toString();
		String password = activity.passwordInput.getText().toString();

		HeaderRequest headerRequest = new HeaderRequest();
		headerRequest.setCommandId("");
		headerRequest.setInModeCode("");
		headerRequest.setAcctIdOutcall("");
		headerRequest.setAppUserId("");
		
		LoginRequest loginRequest = new LoginRequest();
		loginRequest.setUserName(name);
		loginRequest.setUserPwd(DesEncryptor.encryptParam(password));
		loginRequest.setUserMac("");
		loginRequest.setUserIp("");
		loginRequest.setNoticeType("");
		
		String message = RequestBuilder.buildIosPhoneLogin(headerRequest, loginRequest);
		
		SocketClient client = new SocketClient();
		
		// The reply string comes back directly from this call; LoginHandler treats a reply
		// starting with "-" as an error code.
		String result = client.sendMessage(activity, message);

		Message msg = activity.loginHandler.obtainMessage(0, result);
		msg.sendToTarget();
	}

}
