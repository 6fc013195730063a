/*
 * Handles water replies from BillPaymentManager on the main looper, using the same round counting
 * as the other utility handlers. A pay reply decrements the shared count and either ends the run
 * or re-queries; a query reply pays the first arrears item again when the account is still
 * overdue.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsJson;
import com.dallalio.response.NameHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class WaterHandler extends Handler {
	final BillPaymentManager manager;
	
	WaterHandler(BillPaymentManager manager, Looper looper) {
		super(looper);
		this.manager = manager;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == manager.payWhat) {
			// 处理缴费请求返回报文
			String arrresPayFeePack = (String) msg.obj;
			// A "-" prefix marks an error code; a dialog is shown and the run stops, with no
			// decrement and no callback.
			if (arrresPayFeePack.indexOf("-") == 0) {
				new AlertDialog.Builder(manager.context)
				.setTitle("错误")
				.setMessage(NetErrorMessages.errorCodeToMessage(arrresPayFeePack))
				.setPositiveButton("确定", null)
				.show();
				return ;
			}
			NameHolder nameHolder = XmlParsers.parseAccount(ZipStringDecoder.decode(arrresPayFeePack));
			// Example: with a count of 2, the first pay reply, accepted or rejected, leaves 1 and
			// triggers queryWater; the second leaves 0 and sends the raw pay reply to the
			// callback.
			if (!nameHolder.header.getCode().equals("0")) {
				Logger.logByLevel("d", "水费缴费失败， msg = " + nameHolder.header.getMessage());
				manager.remainingCount--;
				if (manager.remainingCount == 0) {
					// 缴费完成
					manager.callback.obtainMessage(manager.callbackWhat, arrresPayFeePack).sendToTarget();
				} else {
					// 继续缴费
					manager.queryWater(manager.phoneNumber);
				}
			} else {
				manager.remainingCount--;
				if (manager.remainingCount == 0) {
					// 缴费完成
					Logger.logByLevel("i", "水费缴费完成");
					manager.callback.obtainMessage(manager.callbackWhat, arrresPayFeePack).sendToTarget();
				} else {
					Logger.logByLevel("i", "水费单笔完成，多月欠费，继续缴费， " +
							"mElectricityCount = " + manager.remainingCount);
					manager.queryWater(manager.phoneNumber);
				}
			}
		} else if (msg.what == manager.queryWhat){
			// 处理查询请求返回报文
			String error = (String)msg.obj;
			if (error.indexOf("-") == 0) {
				Logger.logByLevel("d", "水费查询失败， msg = " + error);
				new AlertDialog.Builder(manager.context)
				.setTitle("错误")
				.setMessage(NetErrorMessages.errorCodeToMessage(error))
				.setPositiveButton("确定", null)
				.show();
				return ;
			}
			String pack = ZipStringDecoder.decode((String)msg.obj);
			ArrearsJson arrearsJson = XmlParsers.parseLimit(pack);
			Logger.logByLevel("i", "水费查询结果：pack = " + pack);
			// A null parse is only logged, so the run ends without a callback.
			if (arrearsJson == null) {
				Logger.logByLevel("d", "水费查询失败");
				return;
			} else {
				// 是否欠费
				boolean isOverdue = manager.isWaterOverdue(arrearsJson);
				if (isOverdue) {
					// 有欠费，执行缴费操作
					Logger.logByLevel("i", "水费查询结果：有欠费，执行缴费操作");
					manager.payWaterBill(arrearsJson);
				} else {
					// 无欠费
					Logger.logByLevel("i", "水费查询结果：无欠费");
					// Zeroing the count ends the run, and the callback gets the undecoded query
					// reply.
					manager.remainingCount = 0;
					manager.callback.obtainMessage(manager.callbackWhat, error).sendToTarget();
					return;
				}
			}
		}
	}
}
