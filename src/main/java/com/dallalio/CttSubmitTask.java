/*
 * Worker-thread body of the payment. It builds a header with the app user id and an OrderRequest
 * whose fee is the amount in balanceEdit. It adds one OrderInfoBase of business type "T04001"
 * holding the number from cardEdit, that same amount, the user id and the area code. If a query
 * reply has left balanceInfo on the activity, its JSON form is attached as the arrears info.
 * RequestBuilder builds the pay request, SocketClient sends it, and the raw reply goes to
 * activity.loadHandler as message 1.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderInfoBase;
import com.dallalio.request.OrderRequest;
import com.dallalio.util.SocketClient;

import java.util.ArrayList;
import java.util.List;

class CttSubmitTask implements Runnable {

	final CTTActivity activity;

	CttSubmitTask(CTTActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

		OrderRequest order = new OrderRequest();
		// The order fee and the entry's pay fee both come from the same field, so the order total
		// always equals the single entry's fee.
		order.setOrderFee(activity.balanceEdit.getText().toString());
		order.setOrderState("");
		order.setOrderTime("");

		OrderInfoBase payInfo = new OrderInfoBase();
		payInfo.setBossFlowNumber("");
		payInfo.setBusiTypeCode("T04001");
		payInfo.setBusiMonth("");
		payInfo.setPayNumber(activity.cardEdit.getText().toString());
		
		payInfo.setPayFee(activity.balanceEdit.getText().toString());
		payInfo.setPayTime("");
		payInfo.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		payInfo.setComments("");
		payInfo.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
		payInfo.setTranUserId("");
		payInfo.setTranFlag("");
		payInfo.setTranTime("");
		payInfo.setTranComments("");
		payInfo.setArrearsFlowNum("");
		
		// balanceInfo is null when no query reply has been parsed; the arrears info is then left
		// unset.
		if(activity.balanceInfo!=null)
			payInfo.setArrearsInfo(activity.balanceInfo.toJson());
		
		payInfo.setPayDocking("");
		payInfo.setRebate("");
		payInfo.setExtraField("");
		payInfo.setRebate("");
		payInfo.setRebateId("");
		payInfo.setAgentId("");
		payInfo.setNumberType("");
		
		// The pay request takes a list of entries, and this flow always sends exactly one.
		List<OrderInfoBase> list = new ArrayList<OrderInfoBase>();
		list.add(payInfo);
		
		
		String payRequestXml = RequestBuilder.buildPayFee(header,
				order, list);
		String payResponseXml = new SocketClient().sendMessage(  
				activity, payRequestXml);

		// what 1 is the case that CttStatusHandler handles.
		activity.loadHandler.obtainMessage(1, payResponseXml).sendToTarget();
 
	}

}
