/*
 * Shows a share-success dialog on DialogHelper.context when a message's what equals
 * DialogHelper.level; other messages are ignored.
 */
package com.dallalio.util;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

/**
 * 分享结果处理
 */
class ShareResultHandler extends Handler {
    /**
     * Runs on the thread whose Looper the handler was bound to when DialogHelper loaded.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == DialogHelper.level)
        {
            Logger.info("分享成功");
            AlertDialog ad = new AlertDialog.Builder(DialogHelper.context).setTitle("提示").setMessage("分享成功")
                    .setPositiveButton("确定", null)
                    .show();
        }
    }
}
