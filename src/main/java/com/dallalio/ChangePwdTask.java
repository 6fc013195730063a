/*
 * Runs on a worker thread to submit a password change. It reads the old and new passwords from the
 * activity's text fields and DES-encrypts them through DesEncryptor. It pairs them with a header
 * carrying the current app user id, and RequestBuilder turns both into one request. SocketClient
 * sends that request, and the raw reply goes to the activity's changeHandler as message 0.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.ChangePwdRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.DesEncryptor;
import com.dallalio.util.SocketClient;

class ChangePwdTask implements Runnable {
	final ChangeUserPwdActivity activity;
	ChangePwdTask(ChangeUserPwdActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {

		String oldpwd = activity.oldPwdEdit.getText().toString();
		String newpwd = activity.newPwdEdit.getText().toString();
		String confirmpwd = activity.confirmPwdEdit.getText().toString();

		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		header.setExtraField("");
		ChangePwdRequest changePwdRequest = new ChangePwdRequest();

		changePwdRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		changePwdRequest.setOldPwd(DesEncryptor.encryptParam(oldpwd));
		changePwdRequest.setNewPwd(DesEncryptor.encryptParam(newpwd));
		changePwdRequest.setConfirmPwd(DesEncryptor.encryptParam(newpwd));

		String modifyPwdRequestXml = RequestBuilder.buildChangePwdByPhone(header,
				changePwdRequest);

		String modifyPwdResponseXml = new SocketClient().sendMessage(  
				activity, modifyPwdRequestXml);

		// The reply is passed unparsed as msg.obj with what 0, so changeHandler alone decides how
		// to read it, on that handler's own thread.
		activity.changeHandler.obtainMessage(0, modifyPwdResponseXml).sendToTarget();
	}
	
}
