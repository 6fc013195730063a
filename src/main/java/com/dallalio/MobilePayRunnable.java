/*
 * Runs off the UI thread to send a mobile payment. It fills a header, an order and one order-info
 * record from the logged-in user and the activity's inputs, and builds the XML with
 * RequestBuilder.buildPayFee. It then sends the XML through SocketClient and posts the raw reply
 * to queryHandler as message 1.
 */
package com.dallalio;

import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderInfoBase;
import com.dallalio.request.OrderRequest;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.util.SocketClient;

import java.util.ArrayList;
import java.util.List;

class MobilePayRunnable implements Runnable {
	final MobileActivity activity;

	MobilePayRunnable(MobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		HeaderRequest h = new HeaderRequest();
		h.setCommandId("");
		h.setInModeCode("");
		h.setAcctIdOutcall("");
		h.setAppUserId(DallaLioApp.getInstance().getUserInfo().getUserId());

		OrderRequest o = new OrderRequest();
		// The amount typed in codeInput is used for both the order fee and the record's pay fee.
		o.setOrderFee(activity.codeInput.getText().toString());
		o.setOrderState("");
		o.setOrderTime("");

		OrderInfoBase i = new OrderInfoBase();
		i.setBossFlowNumber("");
		i.setBusiTypeCode("T01001");
		i.setBusiMonth("");
		i.setPayNumber(activity.phoneInput.getText().toString());
		i.setPayFee(activity.codeInput.getText().toString());
		i.setPayTime("");
		i.setUserId(DallaLioApp.getInstance().getUserInfo().getLoginName());
		i.setComments("");
		i.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
		i.setTranUserId("");
		i.setTranFlag("");
		i.setTranTime("");
		i.setTranComments("");
		i.setArrearsFlowNum("");
		// The earlier query result held in service goes along as JSON; when no query has run, this
		// field stays unset.
		if (activity.service != null)
			i.setArrearsInfo(activity.service.toJson());
		i.setPayDocking("");
		i.setRebate("");
		i.setExtraField("");

		i.setRebate("");
		i.setRebateId("");
		i.setAgentId("");
		i.setNumberType("");

		List infos = new ArrayList();
		infos.add(i);

		String xmlData = RequestBuilder.buildPayFee(h, o, infos);

		SocketClient client = new SocketClient();
		String strResult = client.sendMessage(activity, xmlData);

		activity.queryHandler.obtainMessage(1, strResult).sendToTarget();
	}
}
