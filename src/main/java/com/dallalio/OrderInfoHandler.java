/*
 * Handles the order-info reply posted as what 0 on the UI thread. It dismisses loadingDialog and
 * shows either a network error, for a reply starting with "-", or the server message, for a
 * non-"0" header code. On success the parsed result is kept in bookingDraft. When that result has
 * a profile, returnRefreshTask starts on a new thread. OrderInfoTask builds its request from
 * bookingDraft.profile, so the profile must exist before it runs.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class OrderInfoHandler extends Handler {
	
	final FlightOrderActivity activity;
	
	OrderInfoHandler(FlightOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 0 :
			String response = (String)msg.obj;
			
			if(response.indexOf("-") == 0) {
				this.activity.loadingDialog.dismiss();
				new AlertDialog.Builder(this.activity)
						.setTitle("")
						.setMessage(NetErrorMessages.errorCodeToMessage(response))
						.setPositiveButton("", null)
						.show();
				break;
			}
			
			String responseXml = ZipStringDecoder.decode(response);
			this.activity.bookingDraft = XmlParsers.parseAddress(responseXml);
			
			if(!this.activity.bookingDraft.header.getCode().equals("0")) {
				this.activity.loadingDialog.dismiss();
				DialogHelper.showDialog(this.activity.activityContext,
						"",
						this.activity.bookingDraft.header.getMessage(),
						"", null, null, null);
				break;
			}
			
			if(this.activity.bookingDraft.profile != null) {
				new Thread(this.activity.returnRefreshTask).start();
				// These log the two profile values that OrderInfoTask sends as the flow number and
				// the order id.
				Log.i("","OrderInfoRsp.orderinfo.flowno = "+this.activity.bookingDraft.profile.getUserIdCard());
				Log.i("","OrderInfoRsp.orderinfo.getOrderno = "+this.activity.bookingDraft.profile.getUserName());
			}
			
			break;
		}
	}
}
