/*
 * Back-button listener for the phone-entry screen: any click simply finishes the activity passed
 * in at construction.
 */
package com.dallalio.register;

import android.view.View;

/**
 * 返回按钮的点击监听器
 */
class SendIdentityBackListener implements View.OnClickListener {
    final RegisterSendIdentityActivity sendActivity;

    SendIdentityBackListener(RegisterSendIdentityActivity sendActivity) {
        this.sendActivity = sendActivity;
    }

    public void onClick(View paramView) {
        this.sendActivity.finish();
    }
}
