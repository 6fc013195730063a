/*
 * Runs off the UI thread to add one item to the user's bill history. It builds a header with the
 * app user id and a body with the user id and the item's user id. The request goes out through
 * SocketClient, and the raw reply is posted to errorHandler as what 0.
 */
package com.dallalio;

import com.dallalio.bill.BillQuery;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.InfoRequest;
import com.dallalio.util.SocketClient;

class SaveItemTask implements Runnable {
    final BillAddActivity activity;

    private BillQuery item;
    private int position;

    public SaveItemTask(BillAddActivity activity, BillQuery item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void run() {
        HeaderRequest packHeader = new HeaderRequest();
        packHeader.setCommandId("");
        packHeader.setInModeCode("");
        packHeader.setAcctIdOutcall("");
        packHeader.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
        packHeader.setExtraField("");

        InfoRequest bill = new InfoRequest();
        bill.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());

        // The id is wrapped in single quotes, so "abc" is sent as "'abc'".
        bill.setInfoId("'" + item.getUserId() + "'");
        String input = RequestBuilder.buildAddDualUserBillHistory(packHeader,
                bill);
        SocketClient client = new SocketClient();
        // The reply is the return value, so this thread waits for it.
        String result = client.sendMessage(activity, input);
        activity.errorHandler.obtainMessage(0, result).sendToTarget();
    }
}
