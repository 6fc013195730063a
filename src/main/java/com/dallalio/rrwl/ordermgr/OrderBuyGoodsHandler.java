/*
 * Handles the order list fragment's messages: a row's rate button opens the rating dialog, and
 * network replies are checked, decoded and parsed into the list or an appraisal result.
 */
package com.dallalio.rrwl.ordermgr;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.rrwl.parser.ResponseParser;
import com.dallalio.rrwl.result.OrderInfoResult;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.util.ZipStringDecoder;

/** Replies of the order list fragment: the list, the appraisal, and a row's appraise button. */
class OrderBuyGoodsHandler extends Handler {
	final OrderBuyGoodsFragment fragment;

	OrderBuyGoodsHandler(OrderBuyGoodsFragment fragment) {
		this.fragment = fragment;
	}

	private void alert(String message) {
		new AlertDialog.Builder(fragment.context).setTitle("提示").setMessage(message).setPositiveButton("确定", null).show();
	}

	@Override
	public void handleMessage(Message msg) {
		// Checked first because button messages carry no obj; the String cast below would give
		// null and indexOf would then throw.
		if (msg.what == OrderBuyGoodsFragment.defaultType) {
			fragment.offset = msg.arg1;
			fragment.showRatingDialog();
			return;
		}
		String reply = (String) msg.obj;
		// A reply starting with "-" is treated as a network failure and is never decoded.
		if (reply.indexOf("-") == 0) {
			alert("您的网络不给力，请检查后重试");
			return;
		}
		String xml = ZipStringDecoder.decode(reply);
		if (msg.what == OrderBuyGoodsFragment.loadType) {
			OrderInfoResult result = ResponseParser.parseGoodsPrice(xml);
			if (result == null) {
				return;
			}
			// "0" means success; any other code shows the server's message and leaves the list
			// unchanged.
			if (!result.header.getCode().equals("0")) {
				alert(result.header.getMessage());
				return;
			}
			// The adapter is given the same list reference that the fragment keeps, so offset
			// indexes the rows on screen.
			fragment.items = result.orderInfos;
			fragment.adapter.setItems(fragment.items);
		}
		if (msg.what == fragment.mode) {
			ArrearsHolder result = ResponseParser.parseResponse(xml);
			if (result == null) {
				return;
			}
			if (result.header.getCode().equals("0")) {
				// On success, confirming the dialog runs ConfirmRefreshListener.
				new AlertDialog.Builder(fragment.context).setTitle("提示").setMessage("订单评价成功")
						.setPositiveButton("确定", new ConfirmRefreshListener(this)).show();
			} else {
				alert(result.header.getMessage());
			}
		}
	}
}
