/*
 * Click listener that closes the ShowFullAdScreenAcitivity it was given by finishing it on any
 * click.
 */
package com.dallalio;

import android.view.View;

/**
 * 点击后关闭当前页面
 */
class AdCloseListener implements View.OnClickListener
{
	final ShowFullAdScreenAcitivity activity;

	AdCloseListener(ShowFullAdScreenAcitivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.finish();
	}
}
