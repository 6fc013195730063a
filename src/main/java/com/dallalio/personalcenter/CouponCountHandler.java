/*
 * Turns a what-0 reply into the badge number on the main activity's status text. The reply is
 * decoded, parsed as a statement and checked, and the badge is shown only when the header code is
 * "0" and the count is above zero.
 */
package com.dallalio.personalcenter;

import android.os.Handler;
import android.os.Message;

import com.dallalio.response.MeterValueHolder;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.Logger;
import com.dallalio.util.ZipStringDecoder;

class CouponCountHandler extends Handler {

    final PersonalCenterMainActivity activity;

    CouponCountHandler(PersonalCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            String strpack = ZipStringDecoder.decode((String) msg.obj);
            MeterValueHolder reply = XmlParsers.parseStatement(strpack);
            Logger.info(strpack);
            // A null parse result leaves the badge as it was. Otherwise the badge is shown (0 is
            // View.VISIBLE) with the count only for a positive count; a zero count or a non-"0"
            // code hides it (8 is View.GONE), and a non-"0" code also logs the server message.
            if (reply != null) {
                if (reply.header.getCode().equals("0")) {
                    int count = reply.getCount();
                    if (count > 0) {
                        this.activity.statusText.setText(new StringBuilder(String.valueOf(count))
                            .toString());
                        this.activity.statusText.setVisibility(0);
                    } else {
                        this.activity.statusText.setVisibility(8);
                    }
                } else {
                    this.activity.statusText.setVisibility(8);
                    Logger.info(reply.header.getMessage());
                }
            }
            break;
        }
    }
}
