/*
 * Takes the reply posted with what 0 on the handler's thread and hides the progress dialog. A
 * reply starting with "-" is treated as an error code and shown as a mapped message. Any other
 * reply is decoded, parsed, and its list stored in the app-wide businessCache.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.response.ListHolder;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;
import com.dallalio.parse.XmlParsers;

class AreaCodeHandler extends Handler {
	
	final FlightMainActivity activity;
	
	AreaCodeHandler(FlightMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		switch(msg.what) {
		case 0 :
			String response = (String)msg.obj;
			
			// hide keeps the dialog object for later reuse, while the other handlers call dismiss.
			this.activity.progressDialog.hide();
			
			if(response.indexOf("-") == 0) {
				new AlertDialog.Builder(this.activity)
						.setTitle("")
						.setMessage(NetErrorMessages.errorCodeToMessage(response))
						.setPositiveButton("", null)
						.show();
				break;
			}
			
			String responseXml = ZipStringDecoder.decode(response);
			ListHolder list = XmlParsers.parseContract(responseXml);
			
			DallaLioApp.getInstance().businessCache = list.list;
			break;
		}
	}
}
