/*
 * Shows a non-cancelable single-button dialog whose button can start sharing, and holds the static
 * state that share callbacks use to show a success dialog.
 */
package com.dallalio.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;

/**
 * 对话框工具类
 */
public class DialogHelper {

    /**
     * Message code that ShareActionListener sends and ShareResultHandler matches.
     */
    static int level = 1;
    /**
     * Set by showDialog; ShareResultHandler builds its dialog on this context, so showDialog must
     * run first.
     */
    static Context context;

    /**
     * Created when the class loads, so it binds to that thread's Looper.
     */
    static Handler shareHandler = new ShareResultHandler();

    /**
     *
     * @param context
     * @param title 标题
     * @param message 内容
     * @param butString 按钮显示内容
     */
    public static void showDialog(Context context,String title, String message, String butString) {
        DialogHelper.context = context;
        AlertDialog ad = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(butString, new ShareDialogClickListener(context)).show();
        ad.setCancelable(false);
    }
}
