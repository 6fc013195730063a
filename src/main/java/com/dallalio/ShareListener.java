/*
 * Reacts to ShareSDK share results. Cancel and error are only logged with the platform name. A
 * completed share on any platform other than "Email" is reported to the server as a USERSHARE
 * request carrying the user's ids. After that, a message whose what is the activity's mode is
 * posted to its queryHandler.
 */
package com.dallalio;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.dallalio.crypto.ApiClient;
import com.dallalio.util.Logger;

import java.util.HashMap;

class ShareListener implements PlatformActionListener {

    final MoreActivity activity;

    ShareListener(MoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Logger.info("" + platform.getName());

    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        Logger.info("" + platform.getName());
        if (!platform.getName().equals("Email")) {
            Logger.info("");
            // Headers, parameter names and values are set on ApiClient through static calls, so
            // all three must come before the request call that uses them.
            ApiClient.setHeaders(null, null, null, DallaLioApp.getInstance().getUserInfo()
                            .getAppUserId());
            ApiClient.setParamNames("strUserId");
            ApiClient.setParamValues(DallaLioApp.getInstance().getUserInfo().getUserId());
            ApiClient.request(activity, "USERSHARE", 0, null);
            platform.getName().equals("Email");
            activity.queryHandler.obtainMessage(activity.mode
            ).sendToTarget();
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Logger.info("" + platform.getName());
        Logger.info("" + platform.getName() + "msg:"
                + throwable.getMessage());

    }

}
