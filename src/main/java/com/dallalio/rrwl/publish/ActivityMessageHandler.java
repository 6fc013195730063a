/*
 * Handles the replies and selection events that arrive on the owner's handler, branching on the
 * message code. For the load and confirm codes it follows the same steps. A reply string starting
 * with "-" counts as a network failure. Any other reply is unzipped and parsed, and it must carry
 * header code "0". The load reply then fills the item list. The confirm reply shows the order
 * number in the result dialog. The update code copies one listed item into the three receiver edit
 * boxes, or clears them.
 */
package com.dallalio.rrwl.publish;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.rrwl.parser.ResponseParser;
import com.dallalio.rrwl.result.OrderNumResult;
import com.dallalio.rrwl.result.ReceiveInfoResult;
import com.dallalio.rrwl.adapters.ItemSelectAdapter;
import com.dallalio.util.ZipStringDecoder;

class ActivityMessageHandler extends Handler {
    final PublishingtasksActivity owner;

    ActivityMessageHandler(PublishingtasksActivity activity) {
        owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == owner.loadRequest) {
        			String returnMessage = (String) msg.obj;
        			// indexOf == 0 means the reply begins with "-". The alert asks the user to
        			// check the network and retry, and the rest of the message is skipped.
        			if (returnMessage.indexOf("-") == 0) {
        				new AlertDialog.Builder(owner.context).setTitle("")
        				.setMessage("您的网络不给力，请检查后重试").setPositiveButton("确定", null).show();
        				return;
        			}
                    ReceiveInfoResult result = ResponseParser.parseGoodsDetail(ZipStringDecoder.decode(returnMessage));

            		// A reply that cannot be parsed gets an alert with an empty message.
            		if(result == null) {
            			new AlertDialog.Builder(owner.context).setTitle("")
            			.setMessage("").setPositiveButton("确定", null).show();
            			return;
            		}
            			
            		// Any header code other than "0" shows the server's own message.
            		if(!result.header.getCode().equals("0")) {
            			DialogHelper.showDialog(owner.context,"",result.header.getMessage(),"",null,null,null);
            			return;
            		}

	                owner.items = result.receiveInfos;

                    // The adapter is given the updateRequest code and the owner's handler, which
                    // are the same code and handler the third branch below serves.
                    owner.itemAdapter = new ItemSelectAdapter(owner.context, owner.items,owner.updateRequest,owner.handler);
                    owner.itemList.setAdapter(owner.itemAdapter);
                    // This runs after the adapter is set, because the list's height depends on the
                    // new items.
                    owner.adjustListViewHeight(owner.itemList);
                }
                if (msg.what == owner.confirmRequest) {
                    // The spinner is closed first, so it goes away on every outcome, including
                    // failures.
                    if (owner.loadingDialog != null) {
                        owner.loadingDialog.dismiss();
                    }

                    String returnMessage = (String) msg.obj;
                    if (returnMessage.indexOf("-") == 0) {
            			new AlertDialog.Builder(owner.context).setTitle("")
            			.setMessage("您的网络不给力，请检查后重试").setPositiveButton("确定", null).show();
            			return;
                    }
                    OrderNumResult result = ResponseParser.parseGoodsStock(ZipStringDecoder.decode(returnMessage));
            		if(result == null) {
            			new AlertDialog.Builder(owner.context).setTitle("")
            			.setMessage("").setPositiveButton("确定", null).show();
                		return;
                	}
                    if(!result.header.getCode().equals("0")) {
                		DialogHelper.showDialog(owner.context,"",result.header.getMessage(),"",null,null,null);
                		return;
                	}
                    owner.showResultDialog(owner.createResultView(result.orderNum.getLabel()));
                }
                if(msg.what == owner.updateRequest) {
                	// Calling toString lets msg.obj be an Integer or a String. The value -1 means
                	// no item is selected and empties the fields. Any other value must be a valid
                	// index into items. For example, 2 copies the third item's name, code and
                	// description.
                	int index = Integer.parseInt(msg.obj.toString());
                	if(index == -1) {
                		owner.goodsCostEdit.setText("");
                		owner.serviceFeeEdit.setText("");
                		owner.taskNoteEdit.setText("");
                	} else {
                		owner.agreeCheck.setChecked(false);

                		owner.goodsCostEdit.setText(owner.items.get(index).getName());
                		owner.serviceFeeEdit.setText(owner.items.get(index).getCode());
                		owner.taskNoteEdit.setText(owner.items.get(index).getDescription());

                        // Each cursor is placed at the end of its newly set text.
                        owner.goodsCostEdit.setSelection(owner.items.get(index).getName().length());
                        owner.serviceFeeEdit.setSelection(owner.items.get(index).getCode().length());
                        owner.taskNoteEdit.setSelection(owner.items.get(index).getDescription().length());
                	}
                }
    }
}
