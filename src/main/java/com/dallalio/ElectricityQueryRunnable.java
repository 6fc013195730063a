/*
 * Background job that sends an electricity arrears query for the entered account number, with
 * business type E01001 and the user's area code and user id.
 * RequestBuilder.buildArrearsPayFeeQuery builds the message and SocketClient sends it. The raw
 * reply is posted to the activity's queryHandler as message code 0, the case
 * ElectricityQueryResultHandler handles.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.BusiQueryRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class ElectricityQueryRunnable implements Runnable {
    final ElectricityActivity activity;

    ElectricityQueryRunnable(ElectricityActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // 构建报文，发送
        HeaderRequest hr = new HeaderRequest();
        hr.setCommandId("");
        hr.setInModeCode("");
        hr.setAcctIdOutcall("");
        hr.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
        BusiQueryRequest bqr = new BusiQueryRequest();

        bqr.setBusiTypeId("E01001");
        bqr.setAreaCode(DallaLioApp.getInstance().getUserInfo().getAreaCode());
        // The account number is read from the input field on this thread, after the click listener
        // has already checked its length.
        bqr.setBusiNumber(activity.inputField.getText().toString());
        bqr.setPayFee("");
        bqr.setAgentId("");
        bqr.setQueryDockingId("");
        bqr.setCurrentPage("");
        bqr.setPageSize("");
        bqr.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        bqr.setStartDate("");
        bqr.setEndDate("");



        String message = RequestBuilder.buildArrearsPayFeeQuery(hr, bqr);
        SocketClient client = new SocketClient();
        String rawString = client.sendMessage(activity, message);
        activity.queryHandler.obtainMessage(0, rawString).sendToTarget();
    }
}
