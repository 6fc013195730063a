/*
 * Builds an arrears fee query for the number typed into searchEdit, sends it over a socket and
 * posts the reply to the activity's loadHandler. The header and the query carry the current user's
 * ids and area code from the DallaLioApp singleton; the paging, fee and agent fields are fixed at
 * "0" and the other fields are empty.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.BusiQueryRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class CountrySubmitTask
  implements Runnable
{
  final CountryActivity activity;
  
  CountrySubmitTask(CountryActivity paramCountryActivity)
  {
    this.activity = paramCountryActivity;
  }
  
  @Override
  public void run()
  {
    HeaderRequest localHeaderRequest = new HeaderRequest();
    localHeaderRequest.setCommandId("");
    localHeaderRequest.setInModeCode("");
    localHeaderRequest.setAcctIdOutcall("");
    localHeaderRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
    BusiQueryRequest localBusiQueryRequest = new BusiQueryRequest();
    localBusiQueryRequest.setBusiTypeId("");
    localBusiQueryRequest.setAreaCode(DallaLioApp.getInstance().getUserInfo().getAreaCode());
    // The number is the text of searchEdit at the moment run() executes.
    localBusiQueryRequest.setBusiNumber(this.activity.searchEdit.getText().toString());
    localBusiQueryRequest.setPayFee("0");
    localBusiQueryRequest.setAgentId("0");
    localBusiQueryRequest.setQueryDockingId("");
    localBusiQueryRequest.setCurrentPage("0");
    localBusiQueryRequest.setPageSize("0");
    localBusiQueryRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
    localBusiQueryRequest.setStartDate("");
    localBusiQueryRequest.setEndDate("");
    String str1 = RequestBuilder.buildArrearsPayFeeQuery(localHeaderRequest, localBusiQueryRequest);
    SocketClient localMessageSender = new SocketClient();
    String str2 = localMessageSender.sendMessage(this.activity, str1);
    // The reply string becomes the message object, and what 0 is the code CountryListHandler
    // handles.
    Message localMessage = this.activity.loadHandler.obtainMessage(0, str2);
    this.activity.loadHandler.sendMessage(localMessage);
  }
}
