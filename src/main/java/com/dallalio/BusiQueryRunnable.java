/*
 * Builds the first-page bill query from the current state of BusiQueryActivity's form, sends it
 * through SocketClient and posts the reply as message 0 to the activity's queryHandler.
 */
package com.dallalio;

import android.os.Message;

import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.BillQueryRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderParams;
import com.dallalio.util.SocketClient;

class BusiQueryRunnable implements Runnable {
	final BusiQueryActivity activity;

	BusiQueryRunnable(final BusiQueryActivity a) {
		this.activity = a;
	}

	@Override
	public void run() {
		// The business type code is the user id of the OrderParams entry selected in the spinner.
		String typeCode = ((OrderParams) activity.businessSpinner
				.getSelectedItem()).getUserId();
		String startDate = activity.startDateButton.getText().toString();
		String endDate = activity.endDateButton.getText().toString();
		String numberCode = activity.numberEdit.getText().toString();
		// The form values are copied onto the activity before the request goes out, so the result
		// handler can forward the same filters to the list screen when the reply arrives.
		activity.typeCode = typeCode;
		activity.startDate = startDate;
		activity.endDate = endDate;
		activity.numberCode = numberCode;
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		header.setExtraField("");
		BillQueryRequest queryRequest = new BillQueryRequest();
		queryRequest.setBeginDate(startDate);
		queryRequest.setEndDate(endDate);
		queryRequest.setBusiTypeId(typeCode);
		queryRequest.setBusiParentId("");
		queryRequest.setDealerId(DallaLioApp.getInstance().getUserInfo().getUserId());
		queryRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		queryRequest.setBusiFlowNo("");
		queryRequest.setQueryFlag("");
		queryRequest.setTranFlag("");
		queryRequest.setBusiNumber(numberCode);
		queryRequest.setUserType("3");
		// Always page 1 with the app-wide DallaLioApp.pageSize; further pages come from
		// BusiListLoadRunnable using the list activity's currentPage.
		queryRequest.setPageIndex("1");
		queryRequest.setPageSize(String.valueOf(DallaLioApp.pageSize));

		String requestXML = RequestBuilder
				.buildDataQuery(header, queryRequest);

		SocketClient client = new SocketClient();
		String reply = client.sendMessage(activity, requestXML);
		Message msg = activity.queryHandler.obtainMessage(0, reply);
		msg.sendToTarget();
	}
}
