package com.dallalio.rrwl.adapters;

import android.widget.TextView;

/**
 * Holds the single text view of a share row, stored as its tag.
 */
class ShareViewHolder {
	TextView textView;
	final ShareAdapter adapter;

	ShareViewHolder(ShareAdapter adapter) {
		this.adapter = adapter;
	}
}
