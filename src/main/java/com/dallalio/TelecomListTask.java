/*
 * Builds and sends the payment request for TelecomActivity on a worker thread, then posts the raw
 * reply to activity.handler as what code 1, the code TelecomResultHandler handles. The request
 * holds one OrderInfoBase. Its number and fee come from the phone and amount fields, and its user
 * id and area come from the stored user info. It also carries the last query result when one
 * exists.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderInfoBase;
import com.dallalio.request.OrderRequest;
import com.dallalio.util.SocketClient;

import java.util.ArrayList;
import java.util.List;

class TelecomListTask implements Runnable
{

	final TelecomActivity activity;

	TelecomListTask(TelecomActivity activity)
	{
		this.activity = activity;
	}

	public void run()
	{
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());

		OrderRequest order = new OrderRequest();
		// The amount text is sent as typed, both as the order fee and as the item's pay fee, so
		// "12.5" appears in both places.
		order.setOrderFee(this.activity.amountInput.getText().toString());
		order.setOrderState("");
		order.setOrderTime("");

		OrderInfoBase orderInfo1 = new OrderInfoBase();
		orderInfo1.setBossFlowNumber("");
		orderInfo1.setBusiTypeCode("T03001");
		orderInfo1.setBusiMonth("");
		orderInfo1.setPayNumber(this.activity.phoneInput.getText().toString());
		orderInfo1.setPayFee(this.activity.amountInput.getText().toString());
		orderInfo1.setPayTime("");
		orderInfo1.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		orderInfo1.setComments("");
		orderInfo1.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
		orderInfo1.setTranUserId("");
		orderInfo1.setTranFlag("");
		orderInfo1.setTranTime("");
		orderInfo1.setTranComments("");
		orderInfo1.setArrearsFlowNum("");
		// service stays null until a query reply has been parsed; without it the arrears info is
		// not set.
		if (this.activity.service != null)
			orderInfo1.setArrearsInfo(this.activity.service.toJson());
		orderInfo1.setPayDocking("");
		orderInfo1.setRebate("");
		orderInfo1.setExtraField("");
		orderInfo1.setRebate("");
		orderInfo1.setRebateId("");
		orderInfo1.setAgentId(String.valueOf(this.activity.typeSpinner.getSelectedItemPosition()));
		orderInfo1.setNumberType("");

		List<OrderInfoBase> orderInfoList = new ArrayList<OrderInfoBase>();
		orderInfoList.add(orderInfo1);

		String requestXml = RequestBuilder.buildPayFee(header, order, orderInfoList);
		SocketClient socketClient = new SocketClient();
		String responseXml = socketClient.sendMessage(this.activity, requestXml);

		this.activity.handler.obtainMessage(1, responseXml).sendToTarget();
	}

}
