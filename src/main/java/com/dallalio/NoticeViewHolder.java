/*
 * Caches the icon, title and subtitle views of one notice row; NoticeListAdapter stores it as the
 * row view's tag.
 */
package com.dallalio;

import android.widget.ImageView;
import android.widget.TextView;

class NoticeViewHolder
{
	public ImageView icon;
	public TextView title;
	public TextView subtitle;
	final NoticeListAdapter adapter;

	NoticeViewHolder(NoticeListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
