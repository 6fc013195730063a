/*
 * Queries the details of one bill and posts the unparsed reply to the activity's refresh handler.
 * The reply is tagged with the caller's what code so the receiver can tell which request it
 * answers.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.BusiQueryRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class BillRequestTask implements Runnable {
    /**
     * billNo is sent as the business type id and remark as the business number of the query.
     */
    private final String billNo, remark;
    /**
     * Handed back unchanged as Message.what, so the handler can match the reply to its request.
     */
    private final int what;

    final BillNewMainActivity activity;

    BillRequestTask(BillNewMainActivity activity, String billNo, String remark, int what) {
        this.activity = activity;
        this.billNo = billNo;
        this.remark = remark;
        this.what = what;
    }

    @Override
    public void run() {
        HeaderRequest headerRequest = new HeaderRequest();
        headerRequest.setCommandId("");
        headerRequest.setInModeCode("");
        headerRequest.setAcctIdOutcall("");
        headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
        BusiQueryRequest businessRequest = new BusiQueryRequest();
        businessRequest.setBusiTypeId(billNo);
        businessRequest.setAreaCode(DallaLioApp.getInstance().getUserInfo().getAreaCode());
        businessRequest.setBusiNumber(remark);
        // Fee, agent, docking, paging and date fields are fixed values here; only the bill fields,
        // area code and user ids vary from call to call.
        businessRequest.setPayFee("0");
        businessRequest.setAgentId("0");
        businessRequest.setQueryDockingId("");
        businessRequest.setCurrentPage("0");
        businessRequest.setPageSize("0");
        businessRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        businessRequest.setStartDate("");
        businessRequest.setEndDate("");
        String query = RequestBuilder.buildArrearsPayFeeQuery(headerRequest, businessRequest);
        SocketClient client = new SocketClient();
        String body = client.sendMessage(activity, query);
        activity.refreshHandler.obtainMessage(what, body).sendToTarget();
    }
}
