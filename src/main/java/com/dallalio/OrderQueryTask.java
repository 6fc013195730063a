/*
 * Background job that queries the state of a payment order for the account screen. It reads the
 * order from the static AccountActivity.accountState.chargeItem. The charge item's fee name, fee
 * code and fee type become the query's merchant order id, order date and transaction id. The query
 * is sent through SocketClient, and the raw reply is posted as message 0 to resultHandler.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderQueryRequest2;
import com.dallalio.util.Logger;
import com.dallalio.util.SocketClient;

class OrderQueryTask implements Runnable {

    final AccountActivity activity;

    OrderQueryTask(AccountActivity activity) {
        this.activity = activity;
    }

    public void run() {
        HeaderRequest headerXml2Class = new HeaderRequest();
        headerXml2Class.setCommandId("");
        headerXml2Class.setInModeCode("");
        headerXml2Class.setAcctIdOutcall("");
        headerXml2Class.setAppUserId(DallaLioApp.getInstance().getUserInfo().getStaffId());
        headerXml2Class.setExtraField("");

        OrderQueryRequest2 orderQueryRequest = new OrderQueryRequest2();
        // Without a stored state or charge item, no request is sent and "-1" is posted in the same
        // message slot, so resultHandler receives exactly one message 0 on either path.
        if (AccountActivity.accountState == null || AccountActivity.accountState.chargeItem == null) {
            Logger.info("mOrderRsp == null || mOrderRsp.mOrderData == null");

            Message msg = activity.resultHandler.obtainMessage(0, "-1");
            msg.sendToTarget();
        } else {
            orderQueryRequest.setMerOrderId(AccountActivity.accountState.chargeItem
                    .getFeeName());
            orderQueryRequest.setOrderDate(AccountActivity.accountState.chargeItem
                    .getFeeCode());
            orderQueryRequest.setTransId(AccountActivity.accountState.chargeItem
                    .getFeeType());

            String outputStr = RequestBuilder.buildQueryUmsPayOrder(
                    headerXml2Class, orderQueryRequest);

            SocketClient client = new SocketClient();

            String res = client.sendMessage(activity, outputStr);

            Message msg = activity.resultHandler.obtainMessage(0, res);
            msg.sendToTarget();
        }
    }
}
