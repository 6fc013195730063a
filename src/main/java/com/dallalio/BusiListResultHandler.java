package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ReadingHolder;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class BusiListResultHandler extends Handler {
	final BusiQueryListActivity activity;
	BusiListResultHandler(final BusiQueryListActivity a){
		this.activity = a;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				if(activity.progressDialog!=null){
					activity.progressDialog.dismiss();
				}
				String result = (String) msg.obj;
				if(result.indexOf("-")==0){
					String errStatus = result;
					new AlertDialog.Builder(activity).
					setTitle("").
					setMessage(NetErrorMessages.errorCodeToMessage(errStatus)).
					setPositiveButton("", null).
					show();
					break;
				}
				String report = ZipStringDecoder.decode(result);
				ReadingHolder reading = XmlParsers.parseBalance(report);

				if(!reading.header.getCode().equals("0")){
					DialogHelper.showDialog(activity.context, "", reading.header.getMessage(), "", null, null, null);
					
					break;
				}
				
				if(reading.list!=null){
					DallaLioApp.getInstance().notifyList = reading.list;
					activity.adapter = new BusiListAdapter(DallaLioApp.getInstance().notifyList, activity);
					activity.resultListView.setAdapter(activity.adapter);
				}
				break;
		}
		
	}
}
