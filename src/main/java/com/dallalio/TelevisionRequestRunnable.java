/*
 * Builds the TV arrears query on a worker thread. A header and a BusiQueryRequest carrying
 * business type K01001, the user's area and ids from DallaLioApp, and the typed account number are
 * turned into a request string by RequestBuilder. The request is sent with SocketClient, and the
 * raw reply is posted back as message code 0.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.BusiQueryRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class TelevisionRequestRunnable implements Runnable {
    final TelevisionActivity activity;

    TelevisionRequestRunnable(TelevisionActivity activity) {
        this.activity = activity;
    }

    public void run() {
        HeaderRequest header = new HeaderRequest();
        header.setCommandId("");
        header.setInModeCode("");
        header.setAcctIdOutcall("");
        header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
        BusiQueryRequest queryRequest = new BusiQueryRequest();
        queryRequest.setBusiTypeId("K01001");
        queryRequest.setAreaCode(DallaLioApp.getInstance().getUserInfo().getAreaCode());
        // The account text is read on this background thread, so the value is whatever the field
        // holds when the task runs.
        queryRequest.setBusiNumber(activity.accountInput.getText().toString());
        queryRequest.setPayFee("");
        queryRequest.setAgentId("");
        queryRequest.setQueryDockingId("");
        queryRequest.setCurrentPage("");
        queryRequest.setPageSize("");
        queryRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        queryRequest.setStartDate("");
        queryRequest.setEndDate("");
        String request = RequestBuilder.buildArrearsPayFeeQuery(header, queryRequest);
        SocketClient driver = new SocketClient();
        // sendMessage returns the reply directly, so this call must stay off the UI thread. Its
        // string, whether an error code or an encoded body, is forwarded unchanged.
        String result = driver.sendMessage(activity, request);
        activity.resultHandler.obtainMessage(0, result).sendToTarget();
    }
}
