/*
 * Collects the replies to a round of add-bill requests. Each what 0 message counts one reply, and
 * a reply starting with "-" or a header code other than "0" records a refusal. When the count
 * reaches list.selectedCount, the loading dialog closes and one dialog reports success or the
 * refusal; its OK button reloads the list via HistoryAddSuccessListener.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ContractListHolder;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class BillYiJianHistoryAddHandler extends Handler {
	final BillYiJianHistoryList list;
	/** A refusal among the answers of this round, shown instead of the success message. */
	private String failure;
	
	BillYiJianHistoryAddHandler(final BillYiJianHistoryList list){
		this.list = list;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			list.addedCount++;
			String result = (String) msg.obj;
			// With several refusals only the last one is kept and shown.
			if (result.indexOf("-") == 0) {
				failure = NetErrorMessages.errorCodeToMessage(result);
			} else {
				result = ZipStringDecoder.decode(result);
				ContractListHolder reply = XmlParsers.parseReport(result);
				if (!reply.header.getCode().equals("0")) {
					failure = reply.header.getMessage();
				}
			}

			// Once every selected bill has been answered, report success or a refusal
			if (list.addedCount == list.selectedCount) {
				list.loadingDialog.dismiss();
				new AlertDialog.Builder(list)
						.setTitle("")
						.setMessage(failure == null ? "添加易键帐单成功" : failure)
						.setPositiveButton("确定",
								new HistoryAddSuccessListener(
										this))
						.show();
				// Cleared after showing so the next round does not inherit this refusal.
				failure = null;

				if (!DallaLioApp.offlineMode) {
					DallaLioApp.offlineMode = true;
				}
			}
			break;
		}
		default:
			break;
		}
	}
}
