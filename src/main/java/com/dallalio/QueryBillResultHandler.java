/*
 * Stores the user's bill history for the bill-add screen from a reply that arrives as what 0. A
 * reply starting with "-" shows a mapped error message and changes nothing. Any other reply is
 * decoded and parsed into billStore. On a header code of "0" the parsed bills become historyBills;
 * any other code sets it to null and shows the server message.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class QueryBillResultHandler extends Handler {
    final BillAddActivity activity;

    QueryBillResultHandler(BillAddActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        String pack;
        switch (msg.what) {
            case 0:
                String result = (String) msg.obj;
                // No progress dialog is dismissed on this path or the others.
                if (result.indexOf("-") == 0) {
                    String errorInfo = "";
                    errorInfo = NetErrorMessages.errorCodeToMessage(result);
                    AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("")
                            .setMessage(errorInfo).setPositiveButton("", null).show();
                } else {
                    pack = ZipStringDecoder.decode(result);
                    activity.billStore = XmlParsers
                            .parseCustomer(pack);
                    if (!activity.billStore.header.getCode().equals("0")) {
                        // Null marks that no history is available, so readers of historyBills must
                        // check for null.
                        activity.historyBills = null;
                        DialogHelper.showDialog(activity.context, "", activity.billStore.header.getMessage(), "", null, null, null);
                    } else {
                        // historyBills is the same list object as billStore.bills, so changes to
                        // one show in the other.
                        activity.historyBills = activity.billStore.bills;
                    }
                }
                break;
        }
    }
}
