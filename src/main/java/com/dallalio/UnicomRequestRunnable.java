/*
 * Builds the Unicom arrears query on a worker thread. A header and a BusiQueryRequest carrying
 * business type T02001, the user's area and ids from DallaLioApp, and the typed phone number go
 * through RequestBuilder into a request string. SocketClient sends it, and the raw reply is posted
 * as message code 0, the case UnicomListHandler handles.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.BusiQueryRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class UnicomRequestRunnable implements Runnable {
    final UnicomActivity activity;

    UnicomRequestRunnable(UnicomActivity ac) {
        activity = ac;
    }

    public void run() {
        HeaderRequest header = new HeaderRequest();
        header.setCommandId("");
        header.setInModeCode("");
        header.setAcctIdOutcall("");
        header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
        BusiQueryRequest quertRequest = new BusiQueryRequest();
        quertRequest.setBusiTypeId("T02001");
        quertRequest.setAreaCode(DallaLioApp.getInstance().getUserInfo().getAreaCode());
        // Read on this background thread, so the number is whatever the field holds when the task
        // runs.
        quertRequest.setBusiNumber(activity.phoneInput.getText().toString());
        quertRequest.setPayFee("");
        quertRequest.setAgentId("");
        quertRequest.setQueryDockingId("");
        quertRequest.setCurrentPage("");
        quertRequest.setPageSize("");
        quertRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        quertRequest.setStartDate("");
        quertRequest.setEndDate("");
        String request = RequestBuilder.buildArrearsPayFeeQuery(header, quertRequest);
        SocketClient driver = new SocketClient();
        // sendMessage returns the reply directly, so this must run off the UI thread; the string
        // is forwarded unchanged.
        String result = driver.sendMessage(activity, request);
        activity.errorHandler.obtainMessage(0, result).sendToTarget();
    }
}
