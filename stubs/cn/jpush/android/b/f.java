package cn.jpush.android.b;

import android.content.Context;

/**
 * Stand-in for the push SDK's entry class (a push service cannot be had here): init, resume and stop
 * only keep a flag; the action name is the one the app's PushMessageReceiver compares with.
 */
public class f {
    public static final String g = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static boolean started;
    public static String alias;

    public static void a(Context context) {
    }

    public static void a(Context context, String alias, java.util.Set<String> tags) {
        f.alias = alias;
    }

    public static void b(Context context) {
        started = true;
    }

    public static void c(Context context) {
        started = false;
    }
}
