/*
 * Handles the order-save reply posted as what 0: it closes loadingDialog and shows either a
 * network error for a reply starting with "-" or the server message for a non-"0" header code.
 * Otherwise the parsed result goes into bookingSelection and a confirmation dialog appears. That
 * dialog's button finishes the activity through OrderSubmitDialogListener.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class OrderSubmitHandler extends Handler {
	
	final FlightOrderActivity activity;
	
	OrderSubmitHandler(FlightOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what) {
		case 0 :
			// A null loadingDialog is skipped here rather than dismissed.
			if(this.activity.loadingDialog != null)
				this.activity.loadingDialog.dismiss();
			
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
			this.activity.bookingSelection = XmlParsers.parseFee(responseXml);
			
			if(!this.activity.bookingSelection.header.getCode().equals("0")) {
				DialogHelper.showDialog(this.activity.activityContext,
						"",
						this.activity.bookingSelection.header.getMessage(),
						"", null, null, null);
				break;
			}
			
			new AlertDialog.Builder(this.activity)
					.setTitle("提示")
					.setMessage("机票预订成功")
					.setPositiveButton("确定", new OrderSubmitDialogListener(this))
					.show();
			break;
		}
	}
}
