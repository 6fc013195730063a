/*
 * Receives broadcasts and, for the one action it matches, opens the message notification screen
 * with all of the broadcast's extras passed on.
 */
package com.dallalio.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dallalio.personalcenter.MessgeNotifyActiviy;

/**
 * 自定义接收器
 */
public class PushMessageReceiver extends BroadcastReceiver {
 @Override
 public void onReceive(final Context context, Intent intent) {
	 final Bundle bundle = intent.getExtras();
     // 收到自定义消息时打开消息通知页面
     if (cn.jpush.android.b.f.g.equals(intent.getAction())) {
         Intent intentNew = new Intent(context, MessgeNotifyActiviy.class);
         // NEW_TASK is required because a receiver's context is not an activity.
         intentNew.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         intentNew.putExtras(bundle);
         context.startActivity(intentNew);
     }
 }
}
