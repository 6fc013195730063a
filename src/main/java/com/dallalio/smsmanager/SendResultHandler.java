/*
 * Handles the reply to one SMS send for a PendingSmsPager: msg.what holds the record's position
 * and msg.obj the reply string. A reply starting with "-" is an error code and is only logged. Any
 * other reply is decoded and parsed, and a nonzero header code leads to a dialog, a callback
 * refresh or a resend. A zero code marks the record as sent in storage, removes it from the pager
 * and shows a confirmation whose listener updates the view.
 */
package com.dallalio.smsmanager;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class SendResultHandler extends Handler {
	final PendingSmsPager owner;
	SendResultHandler(PendingSmsPager aOwner) {
		owner = aOwner;
	}
	@Override
	public void handleMessage(Message msg) {

		String result = (String) msg.obj;
		int position = msg.what;

		// The progress dialog opened by sendSms is dismissed before any branch can return.
		owner.progressDialog.dismiss();
		if (result.indexOf("-") == 0) {
			// ERROR
			String xmlMessage = NetErrorMessages.errorCodeToMessage(result);
			Logger.info("发送短信失败：" + xmlMessage);
			return;
		} else {
			String pack = ZipStringDecoder.decode(result);
			ArrearsHolder response = XmlParsers.parseArrears(pack);

			if (null == response) {
				Logger.info("");
				
			} else if(!response.header.getCode().equals("0")){
				Logger.info("发送短信失败：" + response.header.getMessage());
				
				// Particular server messages are matched by substring to choose the over-limit
				// dialog or the refresh path, and any other message goes to the resend logic.
				if(response.header.getMessage().contains("超过最多发送")){
					

					DialogHelper.showDialog(owner.context, "提示",
							response.header.getMessage(), "确定", null,
							new OverLimitDialogListener(this), null);
				}else if(response.header.getMessage().contains("长时间未操作")){
					owner.callback.refresh();

					DialogHelper.showDialog(owner.context, "提示",
							 response.header.getMessage(), "确定", null,
							null, null);
					
				}else{
					SmsData unsentSms = (SmsData) owner.smsList.get(position);
					// retry up to three times before asking the user
					if (unsentSms.getMode() < 3) {
						// The mode counter lives on the record itself: starting from 0, each
						// failure raises it to 1, 2 and then 3 with a resend, and the next
						// failure, at 3, opens the dialog.
						unsentSms.setMode(unsentSms.getMode() + 1);
						new Thread(new SendSmsTask(owner,position, unsentSms
								.getDestNum(), unsentSms.getName(),unsentSms.getContent(),unsentSms.getUserId(),unsentSms.getDestName()))
								.start();
					} else {
						DialogHelper.showDialog(owner.context, "提示",
								response.header.getMessage(), "确定", null,
								new RetryDialogListener(this,position), null);
					}
					
				}

				return;

			} else {
				Logger.info(position+"");
				SmsData smsData = (SmsData)owner.smsList.get(position);
				// The state is set and saved while the record is still at this position, because
				// removeItem below shifts later records down; the update's return value only
				// decides whether the log line is written.
				smsData.setState("1");
				if (SmsDao.updateSms(owner.context,smsData,smsData) > 0) {
					Logger.info("发送短信成功, 修改数据表状态");
				}
				
				// Only the item is removed here; the page is rebound by SendDoneDialogListener
				// once the dialog is confirmed.
				owner.removeItem(position);
				new AlertDialog.Builder(owner.context)
				.setTitle("提示")
				.setMessage("短信发送完成")
				.setPositiveButton("确定", new SendDoneDialogListener(this)).show();	
				
			}

		}

	}
}
