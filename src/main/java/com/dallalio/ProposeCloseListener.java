/*
 * Click listener that finishes the ProposeActivity it holds, making its view a close button.
 */
package com.dallalio;

import android.view.View;

/**
 * 关闭窗体按钮的点击事件
 * 
 */
class ProposeCloseListener implements View.OnClickListener
{
	final ProposeActivity activity;

	ProposeCloseListener(ProposeActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		// 关闭当前Activity
		activity.finish();
	}
}
