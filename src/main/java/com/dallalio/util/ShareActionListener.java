/*
 * Receives the result of a share started from the share dialog. Cancel and error are only logged.
 * On completion to any platform other than Email, it reports the share to the server with the
 * current user's token and id, then posts a message to DialogHelper.shareHandler so a success
 * dialog appears.
 */
package com.dallalio.util;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.dallalio.DallaLioApp;
import com.dallalio.crypto.ApiClient;

import java.util.HashMap;

class ShareActionListener  implements PlatformActionListener{
    final ShareDialogClickListener parent;

    private final Context context;

    ShareActionListener(ShareDialogClickListener parent, Context context){
        this.parent = parent;
        this.context = context;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Logger.info("取消分享 ,分享平台名称 ： "+platform.getName());
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap result) {
        Logger.info("分享成功--> onComplete ,分享平台名称 ： "+platform.getName());

        // Email shares are excluded: both the USERSHARE request and the success dialog happen only
        // for other platforms.
        if (!platform.getName().equals("Email")){
            Logger.info("分享成功，获取积分");
            // The token, the parameter name strUserId and the current user id are all set on
            // ApiClient before the USERSHARE request is made.
            ApiClient.setHeaders(null, null, null,DallaLioApp.getInstance().getUserInfo().getToken());
            ApiClient.setParamNames("strUserId");
            ApiClient.setParamValues(DallaLioApp.getInstance().getUserInfo().getUserId());
            ApiClient.request(context,"USERSHARE", 0, null);

            if (platform.getName().equals("Email")){
                // The message's what is DialogHelper.level, which is the value ShareResultHandler
                // checks before showing its dialog.
                DialogHelper.shareHandler.obtainMessage(DialogHelper.level).sendToTarget();
            }else{
                DialogHelper.shareHandler.obtainMessage(DialogHelper.level).sendToTarget();
            }
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
        Logger.info("分享失败 ,分享平台名称 ： "+platform.getName());
        // A null error message is concatenated as the text null.
        Logger.info("失败信息：error: arg0:"+ platform.getName()+"msg:"+ error.getMessage());
    }

}
