/*
 * Click listener that finishes the RegisterActivity it holds, so its view closes the registration
 * screen.
 */
package com.dallalio;

import android.view.View;

/**
 * 关闭窗体按钮的点击事件
 * 
 */
class RegisterCloseListener implements View.OnClickListener
{
	final RegisterActivity activity;

	RegisterCloseListener(RegisterActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		// 关闭当前Activity
		activity.finish();
	}
}
