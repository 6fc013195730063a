/*
 * Receives the login reply posted by LoginRunnable as message 0 and updates app state and the
 * screen on the handler's thread. An error code or a non-zero header code shows a dialog. Success
 * records the session, stores the token and credentials, moves on to the next screen and finishes
 * the login screen.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.b.f;

import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ReceiptWrapper;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.PrefsUtil;
import com.dallalio.util.ZipStringDecoder;

class LoginHandler extends Handler {
	final LoginActivity activity;

	LoginHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			String result = (String) msg.obj;

			activity.loginDialog.dismiss();
			// Replies that begin with "-" are error codes, which NetErrorMessages turns into text;
			// anything else is decoded and parsed as session XML.
			if (result.indexOf("-") == 0) {
				new AlertDialog.Builder(activity).setTitle("")
						.setMessage(NetErrorMessages.errorCodeToMessage(result))
						.setPositiveButton("", null).show();
			} else {
				String xml = ZipStringDecoder.decode(result);
				ReceiptWrapper receipt = XmlParsers.parseSession(xml);

				if (receipt.header.getCode().equals("0")) {
					DallaLioApp.getInstance().setLoggedIn(true);
					DallaLioApp.getInstance().setUserInfo(receipt.fullBill);
					
					String token = receipt.fullBill.getToken();
					
					// A null or empty token leaves whatever value is already stored under
					// TOKEN_KEY.
					if(null != token && token.length()>0) {
						PrefsUtil.putString(DallaLioApp.TOKEN_KEY, token);
					}
					activity.saveCredentials();
					
					/*
					 * 启动主页
					 */
					if(activity.getIntent().getStringExtra("login") != null){
						// Runs only when the starting intent carries a "login" extra. Otherwise
						// f.a is called with the typed username and sendBalanceBroadcast runs
						// instead.
						final Intent in = new Intent(activity,
								NewTabMainActivity.class);
						activity.startActivity(in);
					}
					else{
						// 登陆成功绑定推送设备
						f.a(activity, activity.usernameInput
								.getText().toString(), null);
						activity.sendBalanceBroadcast();
					}
					
					activity.finish();
					// The static callback fires at most once per successful login. It is cleared
					// even when it was null, so a later login won't run it again.
					if(LoginActivity.callback!=null) {
						LoginActivity.callback.onFinished();
					}
					LoginActivity.callback = null;
				} else {
					new AlertDialog.Builder(activity).setTitle("")
							.setMessage(receipt.header.getMessage())
							.setPositiveButton("", null).show();
				}
			}
			// Runs on every message-0 path, including errors, so the user can try again.
			activity.loginButton.setEnabled(true);
			break;
		}
	}
}
