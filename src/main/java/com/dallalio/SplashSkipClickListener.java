/*
 * Skip button handler for the splash screen. It records that the ad was closed, then routes to the
 * main tabs or the welcome page exactly as SplashRunnable does.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

import com.dallalio.util.PrefsUtil;

/**
 * 启动页面跳过按钮的点击事件
 * 
 */
class SplashSkipClickListener implements View.OnClickListener
{
	final SplashActivity activity;

	SplashSkipClickListener(SplashActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		// Saving "ad_close" first means the next SplashRunnable run skips the ad view and routes
		// directly.
		PrefsUtil.putBoolean("ad_close", true);
		// 读取欢迎页是否已显示的标记
		String isShow = PrefsUtil.getString("welcomeshow");
		if (isShow != null && isShow.equals("true"))
		{
			// 如果标记是true 则直接进入主界面
			Intent intent = new Intent(this.activity, NewTabMainActivity.class);
			activity.startActivity(intent);
			// 关闭启动画面的Activity
			activity.finish();
		}
		else
		{
			// 否则跳转到介绍页面
			Intent intent = new Intent(activity, WelcomeActivity.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
