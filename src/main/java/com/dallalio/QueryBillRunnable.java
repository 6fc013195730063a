/*
 * Fetches the current user's records for today for BusiActivity. It builds a data query with begin
 * and end dates both set to today, user type "3", and the first page of 20 rows. The request is
 * sent through SocketClient, and the raw reply is posted to messageHandler as message 0. The ids
 * come from the app's current user info, so getUserInfo() must return a value when this runs.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.BillQueryRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

import java.text.SimpleDateFormat;
import java.util.Date;

class QueryBillRunnable implements Runnable {
    final BusiActivity activity;
    QueryBillRunnable(BusiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Formats the device's current date in its default time zone as dash-separated year, month
        // and day. The same string fills both ends of the range, so exactly one day is asked for.
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy-MM-dd");
        String today = sdf.format(new Date());
        HeaderRequest headerRequest = new HeaderRequest();
        headerRequest.setCommandId("");
        headerRequest.setInModeCode("");
        headerRequest.setAcctIdOutcall("");
        headerRequest
                .setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
        headerRequest.setExtraField("");

        BillQueryRequest billQueryRequest = new BillQueryRequest();
        billQueryRequest.setBeginDate(today);
        billQueryRequest.setEndDate(today);
        billQueryRequest.setBusiTypeId("");
        billQueryRequest.setBusiParentId("");
        // The user id is sent as both the dealer id and the user id.
        billQueryRequest
                .setDealerId(DallaLioApp.getInstance().getUserInfo().getUserId());
        billQueryRequest
                .setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        billQueryRequest.setBusiFlowNo("");
        billQueryRequest.setQueryFlag("");
        billQueryRequest.setTranFlag("");
        billQueryRequest.setBusiNumber("");
        billQueryRequest.setUserType("3");
        // Only the first page, of up to 20 rows, is requested.
        billQueryRequest.setPageIndex("1");
        billQueryRequest.setPageSize("20");
        String xmlQueryBill = RequestBuilder.buildDataQuery(headerRequest,
                billQueryRequest);
        SocketClient client = new SocketClient();
        String strMsg = client.sendMessage(activity, xmlQueryBill);
        activity.messageHandler.obtainMessage(0, strMsg).sendToTarget();
    }
}
