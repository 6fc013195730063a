/*
 * Click listener that finishes the NoticeDetailActivity it was built with, so its view closes that
 * screen.
 */
package com.dallalio;

import android.view.View;

/**
 * 关闭窗体按钮的点击事件
 * 
 */
class NoticeDetailCloseListener implements View.OnClickListener
{
	final NoticeDetailActivity activity;

	NoticeDetailCloseListener(NoticeDetailActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		// 关闭当前Activity
		activity.finish();
	}
}
