/*
 * Decides what the splash screen does. While the "ad_close" preference is false it shows
 * splashView and stays; otherwise it moves on to the main tabs or the welcome page and finishes
 * itself.
 */
package com.dallalio;

import android.content.Intent;
import android.view.View;

import com.dallalio.util.PrefsUtil;

class SplashRunnable implements Runnable
{
	final SplashActivity activity;

	SplashRunnable(SplashActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		// 广告未被关闭时显示该视图
		if (!PrefsUtil.getBoolean("ad_close", false))
		{
			this.activity.splashView.setVisibility(View.VISIBLE);
		}
		else
		{
			// 读取欢迎页是否已显示的标记
			String isShow = PrefsUtil.getString("welcomeshow");
			// A missing "welcomeshow" value counts as not shown, so the welcome page opens.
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
}
