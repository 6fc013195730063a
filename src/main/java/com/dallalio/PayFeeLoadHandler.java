package com.dallalio;

import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ListWrapperN;
import com.dallalio.util.Logger;
import com.dallalio.util.ZipStringDecoder;

class PayFeeLoadHandler extends Handler {
	final BillYiJianHomePageActivity activity;
	
	PayFeeLoadHandler(final BillYiJianHomePageActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			if (activity.loadingDialog != null) {
				activity.loadingDialog.dismiss();
				activity.loadingDialog = null;
			}

			String message = (String) msg.obj;
			String message1 = ZipStringDecoder.decode(message);
			Logger.logByLevel("", "" + message1);
			ListWrapperN response = XmlParsers.parseNotification(message1);
			if (response == null) {
				Logger.logByLevel("", "" + message);
				break;
			}
			if (!response.header.getCode().equals("0")) {
				Logger.logByLevel("", "" + response.header.getMessage());
				DialogHelper.showDialog(activity.context, "",
						response.header.getMessage(), "", null, null, null);
			} else {
				DallaLioApp.dataList = response.items;
			}
		}

		}
	}
}
