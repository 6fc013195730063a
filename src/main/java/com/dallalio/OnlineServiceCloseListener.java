/*
 * Click listener that finishes the OnlineServiceActivity it holds whenever the attached view is
 * clicked.
 */
package com.dallalio;

import android.view.View;

/**
 * 关闭窗体按钮的点击事件
 */
class OnlineServiceCloseListener implements View.OnClickListener
{
	final OnlineServiceActivity activity;

	OnlineServiceCloseListener(OnlineServiceActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.finish();
	}
}
