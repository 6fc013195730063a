/*
 * Background job that queries water arrears for the typed account. It builds a header and a
 * business query with type W01001, the user's area code, the account number and the user id. It
 * serialises them with RequestBuilder.buildArrearsPayFeeQuery, sends them through SocketClient and
 * posts the reply string to uiHandler with what 0.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.BusiQueryRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class WaterQueryTask implements Runnable {
  final WaterActivity activity;

  WaterQueryTask(WaterActivity activity) {
    this.activity = activity;
  }

  public void run() {
    HeaderRequest headerRequest = new HeaderRequest();
    headerRequest.setCommandId("");
    headerRequest.setInModeCode("");
    headerRequest.setAcctIdOutcall("");
    headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

    BusiQueryRequest busiQueryRequest = new BusiQueryRequest();
    busiQueryRequest.setBusiTypeId("W01001");
    busiQueryRequest.setAreaCode(DallaLioApp.getInstance().getUserInfo().getAreaCode());
    busiQueryRequest.setBusiNumber(activity.accountInput.getText().toString());
    busiQueryRequest.setPayFee("");
    busiQueryRequest.setAgentId("");
    busiQueryRequest.setQueryDockingId("");
    busiQueryRequest.setCurrentPage("");
    busiQueryRequest.setPageSize("");
    busiQueryRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
    busiQueryRequest.setStartDate("");
    busiQueryRequest.setEndDate("");

    String message = RequestBuilder.buildArrearsPayFeeQuery(headerRequest,
        busiQueryRequest);
    // sendMessage returns the reply directly, so this call waits on the network and must stay off
    // the UI thread.
    String response = new SocketClient().sendMessage(activity, message);

    Message msg = activity.uiHandler.obtainMessage(0, response);
    msg.sendToTarget();
  }
}
