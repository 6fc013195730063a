/*
 * Main-thread handler for the purchase screen that reacts to three message codes held on the
 * activity. An orderIndex message carries the encoded receiver list, which is decoded, parsed and
 * loaded into goodsList and its adapter. A modeOne message carries a list position whose entry
 * fills the three receiver fields. A modeTwo message carries the order reply: it closes the
 * progress dialog and shows either an error or the success view. In the orderIndex and modeTwo
 * replies, a string starting with a dash is treated as a network failure, and a header code other
 * than "0" shows the server's message.
 */
package com.dallalio.rrwl.homepage;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.rrwl.parser.ResponseParser;
import com.dallalio.rrwl.result.OrderNumResult;
import com.dallalio.rrwl.result.ReceiveInfoResult;
import com.dallalio.util.ZipStringDecoder;

class MapShopBuyGoodsMessageHandler extends Handler {

	final MapShopBuyGoodsActivity activity;
	
	MapShopBuyGoodsMessageHandler(MapShopBuyGoodsActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void handleMessage(Message msg) {

        // The three checks are separate ifs rather than else-ifs, so a code equal to more than one
        // of orderIndex, modeOne and modeTwo runs each matching branch in turn.
        if (msg.what == activity.orderIndex) {
            String temp = (String) msg.obj;
            // A reply whose first character is '-' marks a failed request and stops here, before
            // any decoding.
            if (temp.indexOf("-") == 0) {
                new AlertDialog.Builder(activity.context)
                        .setTitle("")
                        .setMessage("您的网络不给力，请检查后重试")
                        .setPositiveButton("", null).show();
                return;
            }

            temp = ZipStringDecoder.decode(temp);
            ReceiveInfoResult ret = ResponseParser.parseGoodsDetail(temp);
            if (ret == null) {
                new AlertDialog.Builder(activity.context).setTitle("").setMessage("")
                .setPositiveButton("", null).show();
                return;
            }
            // Only code "0" counts as success; any other code shows the header message and leaves
            // goodsList and the adapter unchanged.
            if (!ret.header.getCode().equals("0")) {
            	DialogHelper.showDialog(activity.context, "", ret.header.getMessage(), "", null, null, null);
                return;
            }
            // goodsList is kept on the activity because the modeOne branch later indexes into it
            // by position.
            activity.goodsList = ret.receiveInfos;
            activity.goodsAdapter.setItems(activity.goodsList);
        }

        // fill the receiver fields from the chosen entry
        if (msg.what == activity.modeOne) {
        	int pos = Integer.parseInt(msg.obj.toString());
        	// Position -1 clears all three receiver fields instead of reading from the list; any
        	// other position must be a valid index into goodsList.
        	if (pos == -1) {
        		activity.receiverAddressEdit.setText("");
        		activity.receiverNameEdit.setText("");
        		activity.receiverPhoneEdit.setText("");
        		return;
        	}
            activity.receiverAddressEdit.setText(activity.goodsList.get(pos).getDescription());
            activity.receiverNameEdit.setText(activity.goodsList.get(pos).getName());
            activity.receiverPhoneEdit.setText(activity.goodsList.get(pos).getCode());
            // Each cursor moves to the end of its filled text; for example, a 12-character address
            // puts the cursor at index 12.
            activity.receiverAddressEdit.setSelection(activity.goodsList.get(pos).getDescription().length());
            activity.receiverNameEdit.setSelection(activity.goodsList.get(pos).getName().length());
            activity.receiverPhoneEdit.setSelection(activity.goodsList.get(pos).getCode().length());
        }

        // 下单
        if (msg.what == activity.modeTwo) {
            // Closed before the reply is inspected, so the progress dialog goes away on every
            // outcome, failures included.
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
            String temp = (String) msg.obj;
            if (temp.indexOf("-") == 0) {
                new AlertDialog.Builder(activity.context)
                        .setTitle("")
                        .setMessage("您的网络不给力，请检查后重试")
                        .setPositiveButton("", null).show();
            } else {
                OrderNumResult ret = ResponseParser.parseGoodsStock(ZipStringDecoder.decode(temp));
                if (ret == null) {
                    new AlertDialog.Builder(activity.context).setTitle("").setMessage("")
                    .setPositiveButton("", null).show();
                    return;
                }
                if (!ret.header.getCode().equals("0")) {
                	DialogHelper.showDialog(activity.context, "", ret.header.getMessage(), "", null, null, null);
                    return;
                }
                // On success, the order number label is built into the success view, which is
                // shown through the activity's showDialog.
                activity.showDialog(activity.buildSuccessView(ret.orderNum.getLabel()));
            }
        }
    }
}
