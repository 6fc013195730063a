/*
 * Per-row holder for OrderListAdapter2. getView stores it as the row's tag, then fills its views
 * and the order.
 */
package com.dallalio.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.order.LotteryOrder;

class OrderViewHolder {
	final OrderListAdapter2 adapter;
	ImageView icon;
	TextView issueText;
	TextView amountText;	
	TextView timeText;
	TextView statusText;
	ImageView statusIcon;
	LotteryOrder order;
	
	OrderViewHolder(OrderListAdapter2 adapter) {
		this.adapter = adapter;
	}
}
