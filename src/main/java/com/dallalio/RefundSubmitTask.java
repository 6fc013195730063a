/*
 * Worker-thread body of a cancel request. It builds a header with the app user id and a
 * CommonHeader with the area code, the user id and three fields of the chosen contract.
 * RequestBuilder turns them into the cancel request, and SocketClient sends it using the adapter's
 * context. The raw reply is posted as message 0 to the adapter's handler.
 */
package com.dallalio;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.CommonHeader;
import com.dallalio.request.HeaderRequest;
import com.dallalio.util.SocketClient;

class RefundSubmitTask implements Runnable{
	final RefundConfirmListener confirmListener;
	RefundSubmitTask(RefundConfirmListener confirmListener){
		this.confirmListener = confirmListener;
	}
	@Override
	public void run() {
		
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		header.setExtraField("");
		
		CommonHeader common = new CommonHeader();
		common.setAreaCode(DallaLioApp.getInstance().getUserInfo().getAreaCode());
		common.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		// The contract fields are mapped as follows: getEndDate to the business type,
		// getContractNo to the flow number and getDeposit to the comments. The same getEndDate
		// value gives the row's name in the adapter.
		common.setBusiTypeId(confirmListener.refundClick.contract.getEndDate());
		common.setBusiFlowNo(confirmListener.refundClick.contract.getContractNo());
		common.setComments(confirmListener.refundClick.contract.getDeposit());
		
		
		String submitRequest = RequestBuilder.buildBusiCancel(header, common);
		
		String submitResponse = new SocketClient().sendMessage(
				confirmListener.refundClick.adapter.context, submitRequest);
		
		confirmListener.refundClick.adapter.handler.obtainMessage(0, submitResponse).sendToTarget();
	}

}
