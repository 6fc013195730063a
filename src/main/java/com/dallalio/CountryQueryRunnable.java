/*
 * Background job that builds and sends a fee payment request for CountryActivity. It reads the
 * entered number, the selected spinner value and the selected carrier and city from the activity,
 * and fills a header, an order and a single order info entry. RequestBuilder.buildPayFee
 * serialises these, and SocketClient sends them; the raw, unparsed reply is posted to the
 * activity's cityHandler as message code 1.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderInfoBase;
import com.dallalio.request.OrderRequest;
import com.dallalio.util.SocketClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费请求线程
 */
class CountryQueryRunnable implements Runnable {
    final CountryActivity activity;

    CountryQueryRunnable(CountryActivity activity) {
        this.activity = activity;
    }

    public void run() {
        String area = activity.regionSpinner.getSelectedItem().toString();
        String billingType = "";
        // Maps the selected carrier name to its business type code; if none of the three names
        // matches, the code stays empty, and selectedProvince must not be null because equals is
        // called on it.
        if (activity.selectedProvince.equals("移动")) billingType = "T01001";
        if (activity.selectedProvince.equals("联通")) billingType = "T02001";
        if (activity.selectedProvince.equals("电信")) billingType = "T03001";

        // header request
        HeaderRequest hr = new HeaderRequest();
        hr.setCommandId("");
        hr.setInModeCode("");
        hr.setAcctIdOutcall("");
        hr.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

        // order request
        OrderRequest or = new OrderRequest();
        // The selected spinner value serves as the amount, both here as the order fee and below as
        // the pay fee.
        or.setOrderFee(activity.regionSpinner.getSelectedItem().toString());
        or.setOrderState("");
        or.setOrderTime("");

        // order info
        List<OrderInfoBase> ois = new ArrayList<OrderInfoBase>();
        OrderInfoBase oi = new OrderInfoBase();
        oi.setBossFlowNumber("");
        oi.setBusiTypeCode(billingType);
        oi.setBusiMonth("");
        oi.setPayNumber(activity.searchEdit.getText().toString());
        oi.setPayFee(activity.regionSpinner.getSelectedItem().toString());
        oi.setPayTime("");
        oi.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
        oi.setComments("");
        oi.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
        oi.setTranUserId("");
        oi.setTranFlag("");
        oi.setTranTime("");
        oi.setTranComments("");
        oi.setArrearsFlowNum("");
        // Arrears details are attached only when countryInfo has been set; otherwise that field is
        // left unset.
        if (activity.countryInfo != null) {
            oi.setArrearsInfo(activity.countryInfo.toJson());
        }
        oi.setPayDocking("");
        oi.setRebate("");
        oi.setExtraField("");
        oi.setRebate("");
        oi.setRebateId("");
        oi.setAgentId("");
        oi.setNumberType(activity.selectedCity);
        ois.add(oi);
        String message = RequestBuilder.buildPayFee(hr, or, ois);
        SocketClient client = new SocketClient();
        String rawString = client.sendMessage(activity, message);

        // Posting to the handler hands the reply off this worker thread; code 1 tells the handler
        // which kind of reply it is.
        activity.cityHandler.obtainMessage(1, rawString).sendToTarget();
    }
}
