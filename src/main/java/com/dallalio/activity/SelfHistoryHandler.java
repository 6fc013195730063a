/*
 * Ignores message content and, on each message, recomputes the time from now until the ticket's
 * endTime. It formats that with the max_prize_date string and shows it in TextView_Current.
 * Nothing happens while the ticket or its issue is null.
 */
package com.dallalio.activity;

import android.os.Handler;
import android.os.Message;

import com.dallalio.R;
import com.dallalio.ViewUtils;
import com.dallalio.TimeFormatter;

import java.util.Date;

class SelfHistoryHandler extends Handler {
	final LotteryBuyHistorySelfActivity activity;
	
	SelfHistoryHandler(LotteryBuyHistorySelfActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		if (this.activity.ticket != null && this.activity.ticket.issue != null) {
			Date date1 = new Date();
			Date date2 = TimeFormatter.parseTimestamp(this.activity.ticket.endTime);
			String duration = TimeFormatter.formatDuration(date1, date2, this.activity.getResources().getString(R.string.max_prize_date));
			
			ViewUtils.setTextView(this.activity, R.id.TextView_Current, duration);
		}
	}
}
