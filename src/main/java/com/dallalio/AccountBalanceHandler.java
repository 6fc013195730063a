/*
 * Processes a balance-query reply on the handler's thread. A message with what 0 carries a raw
 * server string. A reply starting with "-" is only logged. Any other reply is decoded and parsed
 * into a payment list, and the receipt amounts are summed into the activity's shared amount field.
 * That total then decides whether the activity's submit button stays enabled.
 */
package com.dallalio;

import android.os.Handler;
import android.os.Message;

import com.dallalio.bill.Receipt;
import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.PaymentListHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.ZipStringDecoder;

class AccountBalanceHandler extends Handler {

    final AccountActivity activity;

    AccountBalanceHandler(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The null check allows for the dialog already being gone. Clearing the field
                // afterwards makes a later message skip the dismiss.
                if (null != activity.progressDialog) {
                    activity.progressDialog.dismiss();
                    activity.progressDialog = null;
                }
                Logger.info("");

                String info = (String) msg.obj;
                // A leading "-" marks an error code rather than a payload, so nothing is decoded
                // or parsed for it.
                if (info.indexOf("-") == 0) {
                    Logger.info("" + info);
                    return;
                }

                String pack = ZipStringDecoder.decode(info);
                PaymentListHolder res = XmlParsers.parseVoucher(pack);

                Logger.info("" + pack);
                if (res == null) {
                    Logger.info("");
                } else {
                    // Any header code other than "0" is treated as a server failure: its message
                    // is shown in a dialog and the list is not read.
                    if (!res.header.getCode().equals("0")) {
                        DialogHelper.showDialog(activity.context, "",
                                res.header.getMessage(), "", null, null, null);
                    } else {
                        if (res.list == null) {
                            Logger.info("");
                        } else {
                            for (int i = 0; i < res.list.size(); i++) {
                                Receipt r = (Receipt) res.list.get(i);
                                // Only receipts with a non-null amount and the note "001" count.
                                // Each amount is parsed as a float and added to the running total,
                                // e.g. "250.5" and "800" add 1050.5 to the prior value.
                                if (null != r.getReceiptAmount() && r.getReceiptNote().equals("001")) {
                                    float amount = Float.parseFloat(r.getReceiptAmount());
                                    activity.amount = amount + activity.amount;
                                }
                            }

                            Logger.info("" + activity.amount);
                            // 判断可用金额
                            if (activity.amount > 1000) {
                                // Only a total strictly above 1000 disables submit, e.g. 1050.5
                                // disables it while exactly 1000.0 leaves it enabled.
                                activity.submitButton.setEnabled(false);
                            } else {
                                activity.submitButton.setEnabled(true);
                            }
                        }
                    }
                }
                break;
        }
    }
}
