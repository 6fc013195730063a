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
        header.setTransCode("");
        header.setVersion("");
        header.setChannel("");
        header.setToken(DallaLioApp.getInstance().getUserInfo().getToken());
        BusiQueryRequest queryRequest = new BusiQueryRequest();
        queryRequest.setBusiCode("");
        queryRequest.setCityCode(DallaLioApp.getInstance().getUserInfo().getCityCode());
        queryRequest.setAccountNo(activity.accountInput.getText().toString());
        queryRequest.setQueryType("");
        queryRequest.setBeginDate("");
        queryRequest.setEndDate("");
        queryRequest.setPageNo("");
        queryRequest.setPageSize("");
        queryRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        queryRequest.setOrderNo("");
        queryRequest.setRemark("");
        String request = RequestBuilder.buildArrearsPayFeeQuery(header, queryRequest);
        SocketClient driver = new SocketClient();
        String result = driver.sendMessage(activity, request);
        activity.resultHandler.obtainMessage(0, result).sendToTarget();
    }
}
