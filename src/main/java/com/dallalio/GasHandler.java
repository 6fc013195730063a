/*
 * Handles gas replies from BillPaymentManager on the main looper. A pay reply uses up one round of
 * the shared count and either ends the run through the callback or starts a new query; a query
 * reply pays again when an "欠费金额" item is present.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallalio.bill.Item;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ItemsJson;
import com.dallalio.response.NameHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class GasHandler extends Handler {
	final BillPaymentManager manager;
	
	GasHandler(BillPaymentManager manager, Looper looper) {
		super(looper);
		this.manager = manager;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == manager.payWhat) {
			// 处理缴费请求返回报文
			String gasArrPayPack = (String) msg.obj;
			// Replies starting with "-" show an error dialog and end handling, with the count
			// unchanged and no callback.
			if (gasArrPayPack.indexOf("-") == 0) {
				new AlertDialog.Builder(manager.context)
				.setTitle("错误")
				.setMessage(NetErrorMessages.errorCodeToMessage(gasArrPayPack))
				.setPositiveButton("确定", null)
				.show();
				return;
			}
			NameHolder nameHolder = XmlParsers.parseAccount(ZipStringDecoder.decode(gasArrPayPack));
			// Failed and successful payments both decrement, so a rejected payment still counts as
			// a round. Example: a count of 1 becomes 0, and the pay reply goes to the callback.
			if (!nameHolder.header.getCode().equals("0")) {
				Logger.logByLevel("d", "煤气缴费失败， msg = " + nameHolder.header.getMessage());
				manager.remainingCount--;
				if (manager.remainingCount == 0) {
					// 缴费完成
					Logger.logByLevel("d", "煤气缴费结束");
					manager.callback.obtainMessage(manager.callbackWhat, gasArrPayPack).sendToTarget();
				} else {
					Logger.logByLevel("d", "多月欠费，继续缴下一笔，mElectricityCount = " + manager.remainingCount);
					// queryGas posts its reply back to this handler as a query reply.
					manager.queryGas(manager.phoneNumber);
				}
			} else {
				manager.remainingCount--;
				if (manager.remainingCount == 0) {
					// 缴费完成
					Logger.logByLevel("i", "煤气缴费结束");
					manager.callback.obtainMessage(manager.callbackWhat, gasArrPayPack).sendToTarget();
				} else {
					// 没有缴完，多月欠费，继续缴费
					Logger.logByLevel("i", "多月欠费，继续缴下一笔，mElectricityCount = " + manager.remainingCount);
					manager.queryGas(manager.phoneNumber);
				}
			}
		} else if (msg.what == manager.queryWhat) {
			// 处理查询请求返回报文
			String error = (String)msg.obj;
			if (error.indexOf("-") == 0) {
				Logger.logByLevel("d", "煤气缴费查询失败：error = " + error);
				new AlertDialog.Builder(manager.context)
				.setTitle("错误")
				.setMessage(NetErrorMessages.errorCodeToMessage(error))
				.setPositiveButton("确定", null)
				.show();
				return;
			}
			// Decoding happens only after the "-" check, because error replies go to the
			// error-code dialog instead of the parser.
			String pack = ZipStringDecoder.decode((String)msg.obj);
			ItemsJson itemsJson = XmlParsers.parseTransfer(pack);
			Logger.logByLevel("i", "煤气缴费查询结果：pack = " + pack);
			// A failed query is logged and its reply is passed to the callback, so the caller
			// sees the failure.
			if (itemsJson.header.getCode().equals("0")) {
				// 取缴费金额
				boolean hasOverdue = false;
				for (int i = 0; i < itemsJson.items.size(); i++) {
					Item item = itemsJson.items.get(i);
					if (item.getItemKey().equals("欠费金额")) {
						hasOverdue = true;
						break;
					}
				}
				// If no "欠费金额" item is found, nothing is owed, so the run ends and the
				// callback is sent.
				if (hasOverdue) {
					// payGas takes the fee from the first "欠费金额" item of this fresh reply.
					manager.payGas(itemsJson);
				} else {
					manager.remainingCount = 0;
					Logger.logByLevel("i", "煤气缴费结束");
					// The callback receives the undecoded reply.
					manager.callback.obtainMessage(manager.callbackWhat, error).sendToTarget();
					return;
				}
			} else {
				Logger.logByLevel("d", "煤气缴费查询失败：error = " + itemsJson.header.getMessage());
				manager.callback.obtainMessage(manager.callbackWhat, error).sendToTarget();
				return;
			}
		}
	}
}
