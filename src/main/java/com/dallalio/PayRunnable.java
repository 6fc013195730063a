/*
 * Background job that submits the gas payment. It builds a header, an order and one order-info
 * record from the signed-in user, the typed account number and the selected arrears amount. It
 * sends them with SocketClient and posts the reply to refreshHandler as message 1, the code
 * PayResultHandler2 handles.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderInfoBase;
import com.dallalio.request.OrderRequest;
import com.dallalio.util.SocketClient;

import java.util.ArrayList;
import java.util.List;

class PayRunnable implements Runnable {
	final GasActivity activity;

	PayRunnable(GasActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		SocketClient client = new SocketClient();
		HeaderRequest header = new HeaderRequest();
		
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		// Needs the DallaLioApp user info, which LoginHandler sets after a successful login.
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		
		OrderRequest order = new OrderRequest();
		// The order fee and the pay fee below both take the spinner's selected arrears amount.
		order.setOrderFee(activity.cardSpinner.getSelectedItem().toString());
		order.setOrderState("");
		order.setOrderTime("");
		
		OrderInfoBase info = new OrderInfoBase();
		info.setBossFlowNumber("");
		// Uses the same business type code as the arrears query in PrepayRunnable.
		info.setBusiTypeCode("G01001");
		info.setBusiMonth("");
		info.setPayNumber(activity.amountInput.getText().toString());
		info.setPayFee(activity.cardSpinner.getSelectedItem().toString());
		info.setPayTime("");
		info.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		info.setComments("");
		info.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
		info.setTranUserId("");
		info.setTranFlag("");
		info.setTranTime("");
		info.setTranComments("");
		info.setArrearsFlowNum("");

		// dataService holds the last query reply parsed by QueryResultHandler2; when present, it
		// is attached as JSON.
		if (activity.dataService != null) {
			info.setArrearsInfo(activity.dataService.toJson());
		}
		
		info.setPayDocking("");
		info.setRebate("");
		info.setExtraField("");
		info.setRebate("");
		info.setRebateId("");
		info.setAgentId("");
		info.setNumberType("");

		List<OrderInfoBase> infos = new ArrayList<OrderInfoBase>();
		infos.add(info);

		String request = RequestBuilder.buildPayFee(header, order, infos);
		String result = client.sendMessage(activity, request);

		Message msg = activity.refreshHandler.obtainMessage(1, result);
		msg.sendToTarget();
	}
}
