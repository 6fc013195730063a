/*
 * Shows each Message with a non-null obj as a dialog titled 提示 (notice), with
 * PartnerDetailDialogListener on its button. A message with a null obj is ignored.
 */
package com.dallalio.activity;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.dallalio.ViewUtils;

class PartnerDetailHandler extends Handler {
	final LotteryPartnerDetailActivity activity;
	
	PartnerDetailHandler(LotteryPartnerDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		if (msg != null && msg.obj != null) {
			DialogInterface.OnClickListener listener = new PartnerDetailDialogListener(this.activity);
			ViewUtils.showDialog(this.activity, "提示", msg.obj.toString(), listener);
		}
	}
}
