/*
 * Handles the button of the dialog from DialogHelper.showDialog. Unless the shareflag preference
 * is true, it opens the share panel with fixed promotional text, links and image, and passes a
 * ShareActionListener to handle the result.
 */
package com.dallalio.util;

import android.content.Context;
import android.content.DialogInterface;

import com.dallalio.DallaLioApp;

/**
 * 对话框事件监听类
 */
class ShareDialogClickListener implements DialogInterface.OnClickListener {

    private final Context context;

    ShareDialogClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
            // An absent shareflag counts as false, so sharing is offered by default.
            if (!PrefsUtil.isFlagSet("shareflag") ){
                {
                    //分享平台
                	DallaLioApp.getInstance().showShareWithOption(context,"缴费助手便民软件", "您还在为缴纳话费，水电费，煤气费，宽带费而奔波吗？足不出户，轻松缴费！「缴费助手」将生活放进口袋-客户端分享下载:http://www.app.example/downapp/",
                        "http://www.app.example/downapp/","http://203.0.113.58:9101/ftpfiles/logo.png",
                        "http://www.app.example/downapp/","","http://www.app.example/downapp/",true,new ShareActionListener(this,context));
                }

            }
        }
    }
