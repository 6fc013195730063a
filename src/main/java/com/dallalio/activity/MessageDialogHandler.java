/*
 * Handler that shows the message object's text in a dialog whose button runs
 * ReturnHallClickListener. Messages that are null or carry no object are dropped.
 */
package com.dallalio.activity;

import android.os.Handler;
import android.os.Message;

import com.dallalio.ViewUtils;

class MessageDialogHandler extends Handler {

	final LotteryBuyActivity activity;

	MessageDialogHandler(LotteryBuyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg == null || msg.obj == null)
			return;

        // ReturnHallClickListener decides from pendingText whether pressing the button returns to
        // the hall.
        ViewUtils.showDialog(activity, "提示",
                msg.obj.toString(), new ReturnHallClickListener(activity));
	}
}
