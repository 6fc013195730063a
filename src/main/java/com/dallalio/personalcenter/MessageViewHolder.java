/*
 * Caches the four row views found once per inflated row, so getView can rebind without repeating
 * the lookups.
 */
package com.dallalio.personalcenter;

import android.widget.Button;
import android.widget.TextView;

class MessageViewHolder {
	TextView bodyView;
	TextView timeView;
	Button actionButton;
	TextView titleView;
	final MessageListAdapter adapter;

	MessageViewHolder(MessageListAdapter adapter) {
		this.adapter = adapter;
	}
}
