/*
 * Handles the replies BillPaymentManager posts for electricity: pay replies use up one round of
 * the shared count, and query replies decide whether to pay again or end the run. It runs on the
 * looper given at creation, the main one, so it can show error dialogs directly.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dallalio.parse.XmlParsers;
import com.dallalio.response.FlowJson;
import com.dallalio.response.NameHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class ElectricityHandler extends Handler {
	final BillPaymentManager manager;
	
	ElectricityHandler(BillPaymentManager manager, Looper looper) {
		super(looper);
		this.manager = manager;
	}
	
	@Override
	public void handleMessage(Message msg) {
		if (msg.what == manager.payWhat) {
			String arrresPayFeePack = (String) msg.obj;
			// A reply starting with "-" is treated as an error code from the socket client; the
			// run stops here, with the count unchanged and no callback sent.
			if (arrresPayFeePack.indexOf("-") == 0) {
				Logger.logByLevel("d", "电费缴费失败，网络异常");
				new AlertDialog.Builder(manager.context)
				.setTitle("错误")
				.setMessage(NetErrorMessages.errorCodeToMessage(arrresPayFeePack))
				.setPositiveButton("确定", null)
				.show();
				return ;
			}
			NameHolder nameHolder = XmlParsers.parseAccount(ZipStringDecoder.decode(arrresPayFeePack));
			// Failure and success both use up one round. Example: a count of 2 becomes 1 and
			// triggers a new query; the next pay reply takes it to 0 and sends the raw pay reply
			// to the callback.
			if (!nameHolder.header.getCode().equals("0")) {
				Logger.logByLevel("d", "电费缴费失败， msg = " + nameHolder.header.getMessage());
				manager.remainingCount--;
				if (manager.remainingCount == 0) {
					// 缴费完成
					manager.callback.obtainMessage(manager.callbackWhat, arrresPayFeePack).sendToTarget();
				} else {
					// 继续缴费
					manager.queryElectricity(manager.phoneNumber); //重走查询流程
				}
			} else {
				manager.remainingCount--;
				if (manager.remainingCount == 0) {
					// 缴费完成
					Logger.logByLevel("i", "电费缴费完成， mElectricityCount = " + manager.remainingCount);
					manager.callback.obtainMessage(manager.callbackWhat, arrresPayFeePack).sendToTarget();
				} else {
					// 继续缴费
					Logger.logByLevel("i", "单笔电费缴费完成，继续缴一下笔电费（欠多月）， " +
							"mElectricityCount = " + manager.remainingCount);
					manager.queryElectricity(manager.phoneNumber); //重走查询流程
				}
			}
		} else if (msg.what == manager.queryWhat){
			String error = ((String)msg.obj);
			if (error.indexOf("-") == 0) {
				Logger.logByLevel("d", "电费查询失败：error = " + error);
				new AlertDialog.Builder(manager.context)
				.setTitle("错误")
				.setMessage(NetErrorMessages.errorCodeToMessage(error))
				.setPositiveButton("确定", null)
				.show();
				return ;
			}
			String pack = ZipStringDecoder.decode((String) msg.obj);
			FlowJson flowJson = XmlParsers.parseRate(pack);
			Logger.logByLevel("i", "电费查询结果： pack = " + pack);
			// A null decode is only logged, so the run ends without a callback.
			if (pack == null) {
				Logger.logByLevel("d", "电费查询失败：error = " + pack);
			} else if (!flowJson.header.getCode().equals("0")) {
				Logger.logByLevel("d", "电费查询失败：error = " + flowJson.header.getMessage());
				new AlertDialog.Builder(manager.context)
				.setTitle("错误")
				.setMessage(flowJson.header.getMessage())
				.setPositiveButton("确定", null)
				.show();
				// The callback receives the undecoded reply held in error, not the decoded pack.
				manager.callback.obtainMessage(manager.callbackWhat, error).sendToTarget();
			} else {
				boolean isOverdue = manager.isElectricityOverdue(flowJson);
				if (isOverdue) {
					// 有欠费，执行缴费操作
					manager.payElectricityBill(flowJson);
				} else {
					// 无欠费
					Logger.logByLevel("i", "电费查询结果：电费不欠费");
					// Zeroing the count marks the run finished, even if rounds were left.
					manager.remainingCount = 0;
					manager.callback.obtainMessage(manager.callbackWhat, error).sendToTarget();
				}
			}
		}
	}
}
