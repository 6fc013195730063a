/*
 * Updates NewTabMainActivity's badge from a count reply. For what 0, the raw string is decoded and
 * parsed. A header code of "0" shows the count when it is positive and hides the badge otherwise.
 * Any other code hides the badge and shows the server's message in a dialog. A reply that fails to
 * parse is only logged and leaves the badge unchanged.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.MeterValueHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.ZipStringDecoder;

class UnreadCountHandler extends Handler {

    final NewTabMainActivity activity;

    UnreadCountHandler(NewTabMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String pack = ZipStringDecoder.decode((String) msg.obj);
                MeterValueHolder response = XmlParsers.parseStatement(pack);
                Logger.info("" + pack);
                if (response == null) {
                    Logger.info("");
                } else {
                    if (response.header.getCode().equals("0")) {
                        int unread = response.getCount();
                        // A count of 3 shows "3". A count of 0, or a negative one, hides the badge
                        // instead of showing a number.
                        if (unread > 0) {
                            activity.badgeText.setText(unread + "");
                            activity.badgeText.setVisibility(View.VISIBLE);
                        } else {
                            activity.badgeText.setVisibility(View.GONE);
                        }
                        Logger.info("" + unread);
                    } else {
                        activity.badgeText.setVisibility(View.GONE);
                        Logger.info("" + response.header.getMessage());
                        DialogHelper.showDialog(activity.context,
                                "", response.header.getMessage(), "", null, null,
                                null);
                    }

                }
                break;
        }
    }
}
