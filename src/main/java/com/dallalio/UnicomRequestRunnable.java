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
        header.setTransCode("");
        header.setVersion("");
        header.setChannel("");
        header.setToken(DallaLioApp.getInstance().getUserInfo().getToken());
        BusiQueryRequest quertRequest = new BusiQueryRequest();
        quertRequest.setBusiCode("");
        quertRequest.setCityCode(DallaLioApp.getInstance().getUserInfo().getCityCode());
        quertRequest.setAccountNo(activity.phoneInput.getText().toString());
        quertRequest.setQueryType("");
        quertRequest.setBeginDate("");
        quertRequest.setEndDate("");
        quertRequest.setPageNo("");
        quertRequest.setPageSize("");
        quertRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        quertRequest.setOrderNo("");
        quertRequest.setRemark("");
        String request = RequestBuilder.buildArrearsPayFeeQuery(header, quertRequest);
        SocketClient driver = new SocketClient();
        String result = driver.sendMessage(activity, request);
        activity.errorHandler.obtainMessage(0, result).sendToTarget();
    }
}
