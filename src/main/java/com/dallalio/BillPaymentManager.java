/*
 * Drives utility bill payments for electricity, water and gas as a loop of requests and replies. A
 * start method stores the phone number, callback and expected payment count in shared fields,
 * creates the matching handler on the main looper, and sends the first pay request. Each query or
 * pay method builds a request, sends it through SocketClient and posts the returned string to that
 * handler, which then queries again, pays again or reports to the caller. The fields hold one run
 * at a time, and a start method must run before any query or pay method, because only the start
 * methods create the handlers those methods post to.
 */
package com.dallalio;

import android.content.Context;
import android.os.Handler;

import com.dallalio.bill.Item;
import com.dallalio.bill.TariffInfo;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.BusiQueryRequest;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderInfoBase;
import com.dallalio.request.OrderRequest;
import com.dallalio.response.ArrearsJson;
import com.dallalio.response.FlowJson;
import com.dallalio.response.ItemsJson;
import com.dallalio.util.Logger;
import com.dallalio.util.SocketClient;

import java.util.ArrayList;
import java.util.List;

public class BillPaymentManager {
	/**
	 * The handlers compare msg.what with these two codes to tell a query reply (0) from a pay
	 * reply (1).
	 */
	int queryWhat = 0;
	int payWhat = 1;
	/**
	 * Each start method sets this, and it becomes the what of the single completion message sent
	 * to callback.
	 */
	int callbackWhat = 0;
	/**
	 * Counts the payments still expected in the current run. Each pay reply decrements it and the
	 * run ends when it reaches exactly 0. A count of 0 at the first reply goes to -1 and the
	 * callback is never sent.
	 */
	int remainingCount;
	/**
	 * The caller's handler, replaced at each start; the handler classes send it the final reply
	 * string when the run ends.
	 */
	Handler callback;
	/**
	 * The number being paid, stored by each start; the handler classes pass it back into the query
	 * methods for each further round.
	 */
	String phoneNumber;
	/**
	 * Only the electricity start sets this; it becomes the order fee of every electricity payment
	 * and the pay fee when nothing is overdue.
	 */
	private String amount;
	Context context;
	/**
	 * Each handler is created lazily on the context's main looper, so replies are handled on the
	 * main thread, where the handlers can show dialogs.
	 */
	private Handler electricityHandler, waterHandler, gasHandler;
	
	public BillPaymentManager(Context context) {
		this.context = context;
	}
	
	/**
	 * Each init method is called from its start method only when the field is still null, so one
	 * handler per utility is reused across runs.
	 */
	private void initElectricityHandler() {
		electricityHandler = new ElectricityHandler(this, context.getMainLooper());
	}
	
	private void initWaterHandler() {
		waterHandler = new WaterHandler(this, context.getMainLooper());
	}
	
	private void initGasHandler() {
		gasHandler = new GasHandler(this, context.getMainLooper());
	}
	
	/**
	 * Only the first item with the "欠费金额" key sets the fee; further rounds come from GasHandler
	 * re-querying and calling this again with the fresh reply.
	 */
	public void payGas(ItemsJson itemsJson) {
		// 取缴费金额（欠费金额）
		String itemValue = "";
		for (int i = 0; i < itemsJson.items.size(); i++) {
			Item item = itemsJson.items.get(i);
			if (item.getItemKey().equals("欠费金额")) {
				itemValue = itemsJson.items.get(i).getItemValue();
				break;
			}
		}
		// 拼报文
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		
		OrderRequest orderRequest = new OrderRequest();
		orderRequest.setOrderFee(itemValue);
		orderRequest.setOrderState("3");
		orderRequest.setOrderTime("");
		
		OrderInfoBase orderInfo = new OrderInfoBase();
		orderInfo.setBossFlowNumber("");
		orderInfo.setBusiTypeCode("G01001");
		orderInfo.setBusiMonth("");
		orderInfo.setPayNumber(phoneNumber);
		orderInfo.setPayFee(itemValue);
		orderInfo.setPayTime("");
		orderInfo.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		orderInfo.setComments("");
		orderInfo.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
		orderInfo.setTranUserId("");
		orderInfo.setTranFlag("003");
		orderInfo.setTranTime("");
		orderInfo.setTranComments("");
		orderInfo.setArrearsFlowNum("");

		if (itemsJson != null)
			orderInfo.setArrearsInfo(itemsJson.toJson());

		orderInfo.setPayDocking("");
		orderInfo.setRebate("0");
		orderInfo.setExtraField("0");
		orderInfo.setRebate("003");
		orderInfo.setAgentId("0");
		orderInfo.setNumberType("0");
		orderInfo.setRebateId("");
		
		List<OrderInfoBase> infoBases = new ArrayList<OrderInfoBase>();
		infoBases.add(orderInfo);
		
		// The order list holds a single entry; the reply string goes to gasHandler as a pay reply,
		// so startGasPayment must already have created that handler.
		String sendXML = RequestBuilder.buildPayFee(header, orderRequest, infoBases);
		SocketClient socketClient = new SocketClient();
		String pack = socketClient.sendMessage(context, sendXML);
		
		gasHandler.obtainMessage(payWhat, pack).sendToTarget();
	}
	
	/**
	 * @param callback 要求携带的信息：messages.what = callbackWhat, msg.obj = pack
	 */
	public void startGasPayment(ItemsJson itemJson, String phoneNumber, int callbackWhat, Handler callback) {
		// Unlike the electricity and water starts, this counts the matching items one by one,
		// starting from 0.
		remainingCount = 0;
		// Example: three items of which two carry "欠费金额" give a count of 2, so GasHandler expects
		// two pay replies with one re-query between them.
		for (int i = 0; i < itemJson.items.size(); i++) {
			Item item = itemJson.items.get(i);
			if (item.getItemKey().equals("欠费金额")) {
				remainingCount++;
			}
		}
		
		this.phoneNumber = phoneNumber;
		this.callbackWhat = callbackWhat;
		this.callback = callback;
		
		Logger.logByLevel("i", "煤气缴费：需要缴费次数 = " + remainingCount);
		Logger.logByLevel("i", "煤气缴费：需要缴费号码 = " + this.phoneNumber);
		
		if (gasHandler == null) {
			initGasHandler();
		}
		
		payGas(itemJson);
	}
	
	/**
	 * @param callback 要求携带的信息：messages.what = callbackWhat, msg.obj = pack
	 */
	public void startElectricityPayment(FlowJson flowJson, String phoneNumber, String amount, int callbackWhat, Handler callback) {
		// One payment round per tariff: a reply with three tariffs sets the count to 3, so
		// ElectricityHandler re-queries after the first and second pay replies and reports after
		// the third, as long as each query still shows arrears.
		remainingCount = flowJson.items.size();
		this.phoneNumber = phoneNumber;
		this.amount = amount;
		
		Logger.logByLevel("i", "电费缴费：需要缴费次数 = " + remainingCount);
		Logger.logByLevel("i", "电费缴费：需要缴费号码 = " + this.phoneNumber);
		Logger.logByLevel("i", "电费缴费：需要缴费金额 = " + this.amount);
		
		this.callbackWhat = callbackWhat;
		this.callback = callback;
		
		if (electricityHandler == null) {
			initElectricityHandler();
		}
		
		payElectricityBill(flowJson);
	}
	
	/**
	 * @param callback 要求携带的信息：messages.what = callbackWhat, msg.obj = pack
	 */
	public void startWaterPayment(ArrearsJson arrearsJson, String phoneNumber, int callbackWhat, Handler callback) {
		// Each round pays only the first arrears item, so items must be non-empty; a count of 2
		// from two items means WaterHandler re-queries once, and that round pays whichever item
		// comes first in the new reply.
		remainingCount = arrearsJson.items.size();
		this.phoneNumber = phoneNumber;
		this.callbackWhat = callbackWhat;
		this.callback = callback;
		
		Logger.logByLevel("i", "水费缴费：需要缴费次数 = " + remainingCount);
		Logger.logByLevel("i", "水费缴费：需要缴费号码 = " + this.phoneNumber);
		
		if (waterHandler == null) {
			initWaterHandler();
		}
		
		payWaterBill(arrearsJson);
	}

	/**
	 * Builds an arrears query for the given number and posts the reply to electricityHandler as a
	 * query reply; ElectricityHandler calls this between payment rounds with the stored number.
	 */
	public void queryElectricity(String phoneNumber) {
		// 拼报文
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("QFEE");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		
		BusiQueryRequest busiQueryRequest = new BusiQueryRequest();
		busiQueryRequest.setBusiTypeId("E01001");
		busiQueryRequest.setAreaCode(DallaLioApp.getInstance().getUserInfo().getAreaCode());
		busiQueryRequest.setBusiNumber(phoneNumber); //电费缴费号码
		busiQueryRequest.setPayFee("0");
		busiQueryRequest.setAgentId("0");
		busiQueryRequest.setQueryDockingId("");
		busiQueryRequest.setCurrentPage("0");
		busiQueryRequest.setPageSize("0");
		busiQueryRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		busiQueryRequest.setStartDate("");
		busiQueryRequest.setEndDate("");
		
		String sendXML = RequestBuilder.buildArrearsPayFeeQuery(header, busiQueryRequest);
		SocketClient socketClient = new SocketClient();
		String pack = socketClient.sendMessage(context, sendXML);
		
		electricityHandler.obtainMessage(queryWhat, pack).sendToTarget();
	}
	
	/**
	 * Scans only the first group, so groups must hold at least one group. It returns false as soon
	 * as a "电费日期" item has an empty or "0" value; if no such item exists, the bill counts as
	 * overdue.
	 */
	public boolean isElectricityOverdue(FlowJson flowJson) {
		// 判断是否欠费
		boolean isOverdue = true;
		for (int i = 0; i < flowJson.groups.get(0).size(); i++) {
			if (flowJson.groups.get(0).get(i).getItemKey().equals("电费日期")
					&& (flowJson.groups.get(0).get(i).getItemValue().equals("")
					|| flowJson.groups.get(0).get(i).getItemValue().equals("0"))) {
				isOverdue = false;
				break;
			}
		}
		return isOverdue;
	}
	
	/**
	 * The result is true only when the header code is "0"; any other code gives false.
	 */
	public boolean isWaterOverdue(ArrearsJson arrearsJson) {
		// 判断是否欠费
		boolean isOverdue = false;
		if (arrearsJson.header.getCode().equals("0")) {
			isOverdue = true;
		} else if (arrearsJson.header.getMessage().contains("无欠费")) {
			isOverdue = false;
		}
		return isOverdue;
	}

	/**
	 * Sends one electricity payment. When overdue, it sends only the first tariff and reads its
	 * amount due as the fee. Otherwise it sends the stored amount.
	 */
	public void payElectricityBill(FlowJson flowJson) {
		// When overdue, only element 0 is read, so the list must not be empty.
		List<TariffInfo> tariffInfos = flowJson.items;
		
		List<OrderInfoBase> infoBases = new ArrayList<OrderInfoBase>();
		
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		
		OrderRequest orderRequest = new OrderRequest();
		// The order fee is the stored amount in both branches; only the order's pay fee switches
		// to the tariff's amount due when overdue.
		orderRequest.setOrderFee(amount);
		orderRequest.setOrderState("3");
		orderRequest.setOrderTime("");
		
		if (isElectricityOverdue(flowJson)) {
			// 有欠费
			TariffInfo tariffInfo = tariffInfos.get(0);
			// A first tariff with bill date "0" adds no order, so buildPayFee receives an empty
			// list, yet a pay reply is still awaited.
			if (!tariffInfo.getBillDate().equals("0")) {
				OrderInfoBase orderInfoBase = new OrderInfoBase();
				orderInfoBase.setBossFlowNumber("");
				orderInfoBase.setBusiTypeCode("E01001");
				orderInfoBase.setBusiMonth("");
				orderInfoBase.setPayNumber(phoneNumber);
				orderInfoBase.setPayFee(tariffInfo.getAmountDue());
				orderInfoBase.setPayTime("");
				orderInfoBase.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
				orderInfoBase.setComments("");
				orderInfoBase.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
				orderInfoBase.setTranUserId("");
				orderInfoBase.setTranFlag("003");
				orderInfoBase.setTranTime("");
				orderInfoBase.setTranComments("");
				orderInfoBase.setArrearsFlowNum("");
				// Both branches attach the JSON of the first group as the arrears info.
				orderInfoBase.setArrearsInfo(flowJson.groupJson(0));
				orderInfoBase.setPayDocking("");
				orderInfoBase.setRebate("0");
				orderInfoBase.setExtraField("0");
				orderInfoBase.setRebate("003");
				orderInfoBase.setAgentId("0");
				orderInfoBase.setNumberType("0");
				orderInfoBase.setRebateId("");
				infoBases.add(orderInfoBase);
			}
		} else {
			// 无欠费
			OrderInfoBase orderInfoBase = new OrderInfoBase();
			orderInfoBase.setBossFlowNumber("");
			orderInfoBase.setBusiTypeCode("E01001");
			orderInfoBase.setBusiMonth("");
			orderInfoBase.setPayNumber(phoneNumber);
			orderInfoBase.setPayFee(amount);
			orderInfoBase.setPayTime("");
			orderInfoBase.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
			orderInfoBase.setComments("");
			orderInfoBase.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
			orderInfoBase.setTranUserId("");
			orderInfoBase.setTranFlag("003");
			orderInfoBase.setTranTime("");
			orderInfoBase.setTranComments("");
			orderInfoBase.setArrearsFlowNum("");
			orderInfoBase.setArrearsInfo(flowJson.groupJson(0));
			orderInfoBase.setPayDocking("");
			orderInfoBase.setRebate("0");
			orderInfoBase.setExtraField("0");
			orderInfoBase.setRebate("003");
			orderInfoBase.setAgentId("0");
			orderInfoBase.setNumberType("0");
			orderInfoBase.setRebateId("");
			infoBases.add(orderInfoBase);
		}
		
		// The reply goes to electricityHandler as a pay reply; its decrement of the count decides
		// whether a new query follows.
		String sendXML = RequestBuilder.buildPayFee(header, orderRequest, infoBases);
		SocketClient socketClient = new SocketClient();
		String pack = socketClient.sendMessage(context, sendXML);
		
		electricityHandler.obtainMessage(payWhat, pack).sendToTarget();
	}
	
	/**
	 * 单笔缴费
	 */
	public void payWaterBill(ArrearsJson arrearsJson) {
		// Only the first item is paid, and its remark serves as both the order fee and the pay
		// fee.
		String remark = arrearsJson.items.get(0).getRemark(); // 欠费金额
		
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		
		OrderRequest orderRequest = new OrderRequest();
		orderRequest.setOrderFee(remark);
		orderRequest.setOrderState("3");
		orderRequest.setOrderTime("");
		
		List<OrderInfoBase> infoBases = new ArrayList<OrderInfoBase>();
		
		OrderInfoBase orderInfoBase = new OrderInfoBase();
		orderInfoBase.setBossFlowNumber("");
		orderInfoBase.setBusiTypeCode("W01001");
		orderInfoBase.setBusiMonth("");
		orderInfoBase.setPayNumber(phoneNumber);
		orderInfoBase.setPayFee(remark);
		orderInfoBase.setPayTime("");
		orderInfoBase.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		orderInfoBase.setComments("");
		orderInfoBase.setNumberArea(DallaLioApp.getInstance().getUserInfo().getAreaCode());
		orderInfoBase.setTranUserId("");
		orderInfoBase.setTranFlag("003");
		orderInfoBase.setTranTime("");
		orderInfoBase.setTranComments("");
		orderInfoBase.setArrearsFlowNum("");
		// The arrears info is the JSON of item 0 only, matching the single item paid.
		orderInfoBase.setArrearsInfo(arrearsJson.toJson(0));
		orderInfoBase.setPayDocking("");
		orderInfoBase.setRebate("0");
		orderInfoBase.setExtraField("0");
		orderInfoBase.setRebate("003");
		orderInfoBase.setAgentId("0");
		orderInfoBase.setNumberType("0");
		orderInfoBase.setRebateId("");
		
		infoBases.add(orderInfoBase);
		
		SocketClient socketClient = new SocketClient();
		String sendXML = RequestBuilder.buildPayFee(header, orderRequest, infoBases);
		String pack = socketClient.sendMessage(context, sendXML);
		
		// WaterHandler decrements the count on this reply.
		waterHandler.obtainMessage(payWhat, pack).sendToTarget();
	}
	
	/**
	 * Same query shape as queryElectricity, but for water; the reply goes to waterHandler, which
	 * calls this between rounds.
	 */
	public void queryWater(String phoneNumber) {
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("QFEE");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		
		BusiQueryRequest busiQueryRequest = new BusiQueryRequest();
		busiQueryRequest.setBusiTypeId("W01001");
		busiQueryRequest.setAreaCode(DallaLioApp.getInstance().getUserInfo().getAreaCode());
		busiQueryRequest.setBusiNumber(this.phoneNumber);
		busiQueryRequest.setPayFee("0");
		busiQueryRequest.setAgentId("0");
		busiQueryRequest.setQueryDockingId("");
		busiQueryRequest.setCurrentPage("0");
		busiQueryRequest.setPageSize("0");
		busiQueryRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		busiQueryRequest.setStartDate("");
		busiQueryRequest.setEndDate("");
		
		String sendXML = RequestBuilder.buildArrearsPayFeeQuery(header, busiQueryRequest);
		SocketClient socketClient = new SocketClient();
		String pack = socketClient.sendMessage(context, sendXML);
		
		waterHandler.obtainMessage(queryWhat, pack).sendToTarget();
	}

	/**
	 * The reply goes to gasHandler as a query reply, and another payment follows only if it still
	 * holds a "欠费金额" item.
	 */
	public void queryGas(String phoneNumber) {
		HeaderRequest header = new HeaderRequest();
		header.setCommandId("QFEE");
		header.setInModeCode("");
		header.setAcctIdOutcall("");
		header.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		
		BusiQueryRequest busiQueryRequest = new BusiQueryRequest();
		busiQueryRequest.setBusiTypeId("G01001");
		busiQueryRequest.setAreaCode(DallaLioApp.getInstance().getUserInfo().getAreaCode());
		busiQueryRequest.setBusiNumber(this.phoneNumber);
		busiQueryRequest.setPayFee("0");
		busiQueryRequest.setAgentId("0");
		busiQueryRequest.setQueryDockingId("");
		busiQueryRequest.setCurrentPage("0");
		busiQueryRequest.setPageSize("0");
		busiQueryRequest.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		busiQueryRequest.setStartDate("");
		busiQueryRequest.setEndDate("");
		
		String sendXML = RequestBuilder.buildArrearsPayFeeQuery(header, busiQueryRequest);
		SocketClient socketClient = new SocketClient();
		String pack = socketClient.sendMessage(context, sendXML);
		
		gasHandler.obtainMessage(queryWhat, pack).sendToTarget();
	}
	
}
