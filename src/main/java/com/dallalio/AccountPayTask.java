/*
 * Background job that sends one recharge-record query and hands the raw reply string to the
 * activity's orderHandler as a message with what 0. It reads the app user id and user id from the
 * DallaLioApp user info, builds a header and a time-range body, serialises both with
 * RequestBuilder and sends the result through a new SocketClient.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.TimeRangeRequest;
import com.dallalio.util.SocketClient;

class AccountPayTask implements Runnable {
  final AccountActivity activity;
  private String accountNumber;
  private String payAmount;

  public AccountPayTask(AccountActivity activity, String accountNumber,
      String payAmount) {
    this.activity = activity;
    this.accountNumber = accountNumber;
    this.payAmount = payAmount;
  }

  public void run() {
    HeaderRequest headerRequest = new HeaderRequest();
    headerRequest.setCommandId("");
    headerRequest.setInModeCode("");
    headerRequest.setAcctIdOutcall("");
    headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
    headerRequest.setExtraField("");

    TimeRangeRequest timeRangeRequest = new TimeRangeRequest();
    timeRangeRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
    // The constructor's accountNumber and payAmount fill the start and end time fields, in that
    // order.
    timeRangeRequest.setStartTime(accountNumber);
    timeRangeRequest.setEndTime(payAmount);

    String message = RequestBuilder.buildRechargeRecordQuery(headerRequest,
        timeRangeRequest);
    // sendMessage returns the reply directly, so this call waits on the network and run belongs on
    // a worker thread; the handler then delivers the reply on its own thread.
    String response = new SocketClient().sendMessage(activity, message);
    Message msg = activity.orderHandler.obtainMessage(0, response);
    msg.sendToTarget();
  }
}
