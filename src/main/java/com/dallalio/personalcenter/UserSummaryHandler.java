/*
 * Fills the level, points and invite texts on the personal center screen from a reply string,
 * without looking at the message code. A reply starting with "-" is skipped. Any other reply is
 * decoded and parsed into the activity's userInfo field, which is replaced even when the header
 * code turns out not to be "0".
 */
package com.dallalio.personalcenter;

import android.os.Handler;
import android.os.Message;

import com.dallalio.parse.XmlParsers;
import com.dallalio.util.ZipStringDecoder;

class UserSummaryHandler extends Handler {

    final PersonalCenterMainActivity activity;

    UserSummaryHandler(PersonalCenterMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        String strpack = (String) msg.obj;
        // a reply starting with "-" is an error code
        if (strpack.indexOf("-")!=0) {
            strpack = ZipStringDecoder.decode(strpack);
            this.activity.userInfo = XmlParsers.parseRefund(strpack);
            // The texts are updated only for header code "0". A null level shows as "0", while
            // null points or invite values show as empty text.
            if (this.activity.userInfo.header.getCode().equals("0")) {
                this.activity.levelText.setText(this.activity.userInfo.level == null ? "0" : this.activity.userInfo.level);
                this.activity.pointsText.setText(this.activity.userInfo.points == null ? "" : this.activity.userInfo.points);
                this.activity.inviteText.setText(this.activity.userInfo.invite == null ? "" : this.activity.userInfo.invite);
            }
        }
    }

}
