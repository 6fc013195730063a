/*
 * Handles message 0 carrying a raw query reply, such as the one CttQueryTask posts. A reply
 * starting with "-" is treated as a network error code and shown in an alert. Any other reply is
 * decompressed and parsed into activity.balanceInfo. On code "0" its items become key/value rows
 * in resultListView, and the amount field and resetButton are enabled; any other code shows the
 * server message and clears the inputs. The progress dialog is dismissed first, and submitButton
 * is re-enabled in every case.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

import com.dallalio.bill.Item;
import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class CttQueryHandler extends Handler{
	final CTTActivity activity;
	CttQueryHandler(CTTActivity activity) {
		this.activity = activity;
	}

	@Override 
	public void handleMessage(Message msg) { 
		switch (msg.what) { 
			case 0:
				String data = (String)msg.obj;
				activity.progressDialog.dismiss();
				// indexOf("-") == 0 means the string begins with a minus sign, as in "-1". Such a
				// reply never reaches the decoder or the parser.
				if(data.indexOf("-")==0){
					Logger.logByLevel("", ""+data);
					new AlertDialog.Builder(activity)
					.setTitle("")
					.setMessage(NetErrorMessages.errorCodeToMessage(data))
					.setPositiveButton("", null).show();
					
					
					
				}else{
					String text = ZipStringDecoder.decode(data);
					// balanceInfo stays on the activity because CttSubmitTask later serialises it
					// to JSON for the pay request.
					activity.balanceInfo = XmlParsers.parseTransfer(text);
					Logger.logByLevel("", ""+text);
					if(activity.balanceInfo.header.getCode().equals("0")){
						
						// itemList is rebuilt from scratch so that rows from an earlier query do
						// not carry over.
						activity.itemList = new ArrayList<Map<String,String>>();
						
						for(int i=0;i<activity.balanceInfo.items.size();i++){
							Map<String,String> map = new HashMap<String,String>();
							// Each Item becomes one row, with its key under "text" and its value
							// under "temp", matching the from-array given to the SimpleAdapter
							// below.
							map.put("text", ((Item)activity.balanceInfo.items.get(i)).getItemKey());
							map.put("temp", ((Item)activity.balanceInfo.items.get(i)).getItemValue());
							activity.itemList.add(map);
						}
						activity.balanceEdit.setEnabled(true);
						activity.resetButton.setEnabled(true);
						
						activity.itemAdapter = new SimpleAdapter(activity,activity.itemList,  
								2130903111,new String[] {"text", "temp"},  
			    				new int[] {R.id.rTextView,R.id.rvalueView}); 
						activity.resultListView.setAdapter(activity.itemAdapter);
						
						activity.resetButton.setEnabled(true);
						activity.resetButton.setBackgroundResource(R.drawable.btn_default);
						activity.resetButton.setTextColor(activity.resources.getColorStateList(R.color.btn_res));
					}else{
						Logger.logByLevel("", ""+activity.balanceInfo.header.getMessage());
						DialogHelper.showDialog(activity.context,"",activity.balanceInfo.header.getMessage(),"",null,null,null);
						activity.clearInputs();
					}
				}
				// Reached from every branch, so the search button is usable again after any reply.
				activity.submitButton.setEnabled(true);
				break;
		}
	}
	
	
}
