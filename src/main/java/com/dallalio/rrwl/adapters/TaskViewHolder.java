package com.dallalio.rrwl.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.dallalio.rrwl.customviews.MyButton;

/**
 * Caches the two image views, six text views and action button of a task row so bindItem can
 * refill a recycled row; it is stored as the row view's tag.
 */
class TaskViewHolder {
	ImageView photoView;
	ImageView statusIcon;
	TextView titleView;
	TextView labelView;
	TextView dateView;
	TextView infoView;
	TextView amountView;
	TextView statusView;
	MyButton actionButton;
	final TaskListAdapter adapter;

	TaskViewHolder(TaskListAdapter adapter) {
		this.adapter = adapter;
	}
}
