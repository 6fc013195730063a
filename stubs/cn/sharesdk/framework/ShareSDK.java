package cn.sharesdk.framework;

import android.content.Context;

/** Stand-in for the share SDK's entry point (a sign-in/share service cannot be had here). */
public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }
}
