/*
 * Handles message 1 carrying the raw pay reply, such as the one CttSubmitTask posts to
 * loadHandler. It first dismisses the progress dialog and restores resetButton. A reply starting
 * with "-" then gets an error-code alert; any other reply is decoded and parsed with parseAccount.
 * A non-zero result code shows the server message, and an insufficient-balance message gets a
 * dialog that leads to AccountActivity. Code "0" reports success, clears the inputs and sends the
 * balance broadcast.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.NameHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class CttStatusHandler extends Handler{
	final CTTActivity activity;
	CttStatusHandler(CTTActivity activity){
		this.activity = activity;
	}
	
	@Override 
	public void handleMessage(Message msg) { 
		switch (msg.what) { 
			case 1:
				String data = (String)msg.obj;
				activity.progressDialog.dismiss();
				// Restored before any branch, so the pay button recovers after errors too.
				activity.resetButton.setEnabled(true);
				activity.resetButton.setBackgroundResource(R.drawable.btn_default);
				activity.resetButton.setTextColor(activity.resources.getColorStateList(R.color.btn_res));
				
				if(data.indexOf("-")==0){
					Logger.logByLevel("", "" + data);
					
					new AlertDialog.Builder(activity).setTitle("")
					.setMessage(NetErrorMessages.errorCodeToMessage(data))
					.setPositiveButton("", null).show();
					
					break;
				}
				String text = ZipStringDecoder.decode(data);
				NameHolder transferInfo = XmlParsers.parseAccount(text);
				
				Logger.logByLevel("", "" +text);
				if(!transferInfo.header.getCode().equals("0")){
					
					Logger.logByLevel("", "" +transferInfo.header.getMessage());
					// A message containing "余额不足" (insufficient balance) gets a non-cancelable
					// dialog whose OK button opens AccountActivity through GoBackListener.
					if(transferInfo.header.getMessage().contains("余额不足")){
						new AlertDialog.Builder(activity).setTitle("")
						.setMessage(transferInfo.header.getMessage())
						.setPositiveButton("确定", new GoBackListener(this))
						.show().setCancelable(false);
						break;
					}
					
					DialogHelper.showDialog(activity.context,"",transferInfo.header.getMessage(),"",null,null,null);
					break;
				}
				
				// Only a successful payment clears the form and sends the balance broadcast.
				com.dallalio.util.DialogHelper.showDialog(activity, "成功", "缴费成功", "确定");
				activity.clearInputs();
				activity.sendBalanceBroadcast();
				break;
		}
	}
}
