package com.dallalio;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ReadingHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class BusiQueryResultHandler extends Handler {

	final BusiQueryActivity activity;

	BusiQueryResultHandler(final BusiQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.progressDialog.dismiss();
			String result = (String) msg.obj;
			if (result.indexOf("-") == 0) { // 网络异常
				String errStatus = result;
				Logger.logByLevel("", "" + errStatus);
				new AlertDialog.Builder(activity)
						.setTitle("")
						.setMessage(
								NetErrorMessages.errorCodeToMessage(errStatus))
						.setPositiveButton("", null).show();
				break;
			}
			String report = ZipStringDecoder.decode(result);
			ReadingHolder reading = XmlParsers.parseBalance(report);
			if (!reading.header.getCode().equals("0")) {
				Logger.logByLevel("", "" + reading.header.getMessage());
				DialogHelper.showDialog(activity.context, "",
						reading.header.getMessage(), "", null, null, null);
				break;
			}
			if (reading.list != null) {
				DallaLioApp.getInstance().notifyList = reading.list;
				Intent intent = new Intent(activity, BusiQueryListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("type", activity.typeCode);
				bundle.putString("start", activity.startDate);
				bundle.putString("end", activity.endDate);
				bundle.putString("num", activity.numberCode);
				if (reading.count != null && reading.count.getValue() != null) {
					bundle.putInt("count",
							Integer.parseInt(reading.count.getValue()));
				} else {
					bundle.putInt("count", 0);
				}
				intent.putExtra("data", bundle);
				activity.startActivity(intent);
				break;
			}
			break;
		}
	}
}
