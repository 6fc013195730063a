/*
 * Loads the bill-modify list from the reply to a bill query, which arrives as what 0. It dismisses
 * the progress dialog if present. A reply starting with "-" becomes a mapped error message;
 * otherwise it is decoded and parsed into billStore. A non-"0" header code shows the server
 * message and stops there. On success the controls are enabled to match the list, a new
 * BillCheckAdapter is set, and every bill starts out checked.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class ModifyQueryResultHandler extends Handler {
    final BillModifyActivity activity;

    ModifyQueryResultHandler(BillModifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        String pack;
        switch (msg.what) {
            case 0:
                // The null check covers a progress dialog that was never created.
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }

                String result = (String) msg.obj;
                // A "-" at index 0 marks an error code, so billStore and the list keep their
                // previous contents.
                if (result.indexOf("-") == 0) {
                    String errorInfo = "";
                    errorInfo = NetErrorMessages.errorCodeToMessage(result);
                    AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("")
                            .setMessage(errorInfo).setPositiveButton("", null).show();
                } else {
                    pack = ZipStringDecoder.decode(result);
                    activity.billStore = XmlParsers
                            .parseCustomer(pack);
                    // Returning here leaves the old adapter in place, although billStore already
                    // holds the new parse.
                    if (!activity.billStore.header.getCode().equals("0")) {
                        DialogHelper.showDialog(activity.context, "", activity.billStore.header.getMessage(), "", null, null, null);
                        return;
                    }
                    // With no bills there is nothing to select or delete, so both controls are
                    // disabled.
                    if (activity.billStore.bills.size() == 0) {
                        activity.selectAllBox.setEnabled(false);
                        activity.cancelButton.setEnabled(false);
                    }
                    else{
                        activity.selectAllBox.setEnabled(true);
                        activity.cancelButton.setEnabled(true);
                    }
                    // deleteHandler receives the what 1 message sent after each checkbox toggle in
                    // this adapter.
                    activity.adapter = new BillCheckAdapter(activity.billStore.bills,
                            activity, activity.deleteHandler);
                    activity.billList.setAdapter(activity.adapter);
                    for (int i = 0; i < activity.billStore.bills.size(); i++) {
                        // Page index 1 is the adapter's checked state, so every row starts
                        // selected.
                        activity.billStore.bills.get(i).setPageIndex(1);
                        // These are set only inside the loop, so an empty list leaves selectAll
                        // and the box as they were.
                        activity.selectAll = true;
                        activity.selectAllBox.setChecked(activity.selectAll);
                    }

                }
                break;
        }
    }
}
