package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.util.ZipStringDecoder;

class BillYiJianHistoryAddHandler extends Handler {
	final BillYiJianHistoryList list;
	
	BillYiJianHistoryAddHandler(final BillYiJianHistoryList list){
		this.list = list;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0: {
			list.addedCount++;
			String result = (String) msg.obj;
			result = ZipStringDecoder.decode(result);

			// Once every selected bill has been answered, report success
			if (list.addedCount == list.selectedCount) {
				list.loadingDialog.dismiss();
				new AlertDialog.Builder(list)
						.setTitle("")
						.setMessage("添加易键帐单成功")
						.setPositiveButton("确定",
								new HistoryAddSuccessListener(
										this))
						.show();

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
