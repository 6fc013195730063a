/*
 * Shows the result of a cancel request posted as message 0 by RefundSubmitTask. A reply starting
 * with "-" is shown as a network-error alert. Any other reply is decoded and parsed with
 * parseArrears, and a non-"0" code shows the server message while "0" shows a success dialog. All
 * dialogs use the adapter's context.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class RefundListHandler extends Handler{
	final RefundListAdapter adapter;
	RefundListHandler(RefundListAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override 
	public void handleMessage(Message msg) { 
		switch (msg.what) { 
			case 0:
				String resp = (String)msg.obj;
				// This return and the breaks below each end handling of the message, with no
				// further action.
				if(resp.indexOf("-")==0){
					new AlertDialog.Builder(adapter.context)
					.setTitle("")
					.setMessage(NetErrorMessages.errorCodeToMessage(resp))
					.setPositiveButton("", null).show();
					return ;
				}

				resp = ZipStringDecoder.decode(resp);
				ArrearsHolder holder = XmlParsers.parseArrears(resp);
				if(!holder.header.getCode().equals("0")){
					DialogHelper.showDialog(adapter.context,"",holder.header.getMessage(),"",null,null,null);
					break;
				}
				
				new AlertDialog.Builder(adapter.context)
				.setTitle("")
				.setMessage("提交返销申请成功")
				.setPositiveButton("确定", null).show();
				
				break;
		}
	}
}
