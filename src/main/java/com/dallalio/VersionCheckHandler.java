/*
 * Decides whether to offer an app update from a version reply. For what 0, the raw string is
 * decoded and parsed. A parse failure, a non-"0" header code or a missing record stops after
 * logging. A record is only considered when its billing-cycle field equals "Android". Such a
 * record leads to an update dialog unless its end date is at or below the current version.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;

import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ReceiptHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.ZipStringDecoder;

class VersionCheckHandler extends Handler {

    final NewTabMainActivity activity;

    VersionCheckHandler(NewTabMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                String pack = ZipStringDecoder.decode((String) msg.obj);
                Logger.info("检查版本更新：pack = " + pack);
                ReceiptHolder response = XmlParsers
                        .parseRoute(pack);
                if (response == null) {
                    Logger.info("");
                } else {
                    if (!response.header.getCode()
                            .equals("0")) {
                        Logger.info("检查版本更新,error：" + response.header.getMessage());
                        return;
                    } else {
                        if (null == response.contractRecord) {
                            Logger.info("检查版本更新,版本信息为空，response.versionInfo == null");
                            return;
                        }
                        // A record with any other value falls through to the final break, and no
                        // dialog is shown.
                        if (response.contractRecord.getBillingCycle().equals("Android")) {
                            if (null != response.contractRecord.getEndDate()) {
                                // Versions are compared lexicographically as strings: "2.1.0"
                                // against a current "2.0.5" is greater and continues, while equal
                                // strings stop here. A null end date skips the comparison and
                                // still allows the dialog.
                                if (response.contractRecord.getEndDate().compareTo(
                                        DallaLioApp.getInstance()
                                                .getFormattedVersion()) <= 0) {
                                    Logger.info("检查版本更新,服务端版本低于当前版本，不予更新");
                                    return;
                                }
                            }
                            if (null != response.contractRecord.getContractName()) {
                                Logger.info("检查版本更新,提示版本更新 "
                                        + "连接地址：" + response.contractRecord.getContractName());
                                DallaLioApp.getInstance();
                                // The contract name is written to the static sessionId before the
                                // dialog opens, so it is already set when the user responds to the
                                // dialog.
                                DallaLioApp.sessionId = response.contractRecord.getContractName();

                                // 自定义版本更新
                                activity.versionChecker
                                        .showUpdateDialog(response.contractRecord.getPeriodCount());
                                break;
                            }
                        }
                    }
                }
                break;

        }
    }
}
