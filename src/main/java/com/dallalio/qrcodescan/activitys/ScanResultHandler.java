/*
 * Decides what a scanned text means and acts on it. Web links open the download screen, SIGNTASK
 * and SIGNORDER codes start a SignQueryTask, prize JSON calls the lottery API, and cashier JSON
 * opens the payment screen, while anything else shows an error. Order codes are split into a
 * number and a serial and, when an expected order was set, must match it. Network replies come
 * back to ScanTaskHandler, and showSubmitResult turns a zip-encoded reply into a failure, success
 * or error dialog.
 */
package com.dallalio.qrcodescan.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.dallalio.DallaLioApp;
import com.dallalio.commonviews.DialogHelper;
import com.dallalio.crypto.ApiClient;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.ArrearsHolder;
import com.dallalio.qrcodescan.task.SignQueryTask;
import com.dallalio.util.Logger;
import com.dallalio.util.ZipStringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanResultHandler {

	Context context;
	QRCodeScanMainActivity activity;
	/**
	 * Filled by parseOrderCode and read when the SignQueryTask is created.
	 */
	private String orderNo = "";
	private String orderSerial = "";
	/**
	 * While these are empty, parseOrderCode accepts any order code.
	 */
	private String lastOrderNo = "";
	private String lastOrderSerial = "";

	public ScanResultHandler(Context context, QRCodeScanMainActivity activity){
		this.context = context;
		this.activity = activity;
	}
	
	/**
	 * Passed as the request type for sign queries and submits, and lotteryType tags the lottery
	 * request.
	 */
	int requestType = 1;
	private int defaultType = 2;
	int lotteryType = 3;
	
	/**
	 * Receives the replies from SignQueryTask and ApiClient requests.
	 */
	private Handler resultHandler = new ScanTaskHandler(this);

	/**
	 * 显示提交结果，result为zip编码的返回数据
	 */
	final void showSubmitResult(String result, String message) {
		// A null parse result is treated as a failed request.
		ArrearsHolder response = XmlParsers.parseArrears(ZipStringDecoder.decode(result));
		if (response == null) {	//请求失败，有错误.
			new AlertDialog.Builder(context).setTitle("").setMessage("")
					.setPositiveButton("确定", new RequestFailedListener(this)).show();
		} else if (response.header.getCode().equals("0")) {	//提交成功
			new AlertDialog.Builder(context).setTitle("").setMessage(message)
					.setPositiveButton("确定", new SubmitSuccessListener(this)).show();
		} else {	//提交失败
			DialogHelper.showDialog(context, "", response.header.getMessage(), "", null, new SubmitErrorListener(this), null);
		}
	}
	
	/**
	 * 解析二维码中的订单号与序列号，并与上次的订单比对
	 */
	private boolean parseOrderCode(String s){
		boolean isRightOrder = true;	//订单号是否合法 	
		int start1 = s.indexOf(":");
		int start2 = s.lastIndexOf(":");
		String code1 = s.substring(start1+1,start2);
		String code2 = s.substring(start2+1,s.length());
		orderNo = code1;
		orderSerial = code2;
		
		//校验二维码
		if (lastOrderNo.length() > 0 && lastOrderSerial.length() > 0) {
			// A mismatch in either part shows the scanned text with a mismatch button and returns
			// false, so handleScanResult moves on to its later tests.
			if (!(lastOrderNo.equals(code1)) || !(lastOrderSerial.equals(code2))) {
				new AlertDialog.Builder(context).setTitle("").setMessage(s)
				.setPositiveButton("订单号不一致", new OrderMismatchListener(this)).show();
				isRightOrder = false;
			}
		} 
		return isRightOrder;
	}
	
	/**
	 * 领取奖励触发，提交中奖信息，始终返回false
	 */
	private boolean handleLottery(String rawResult){
		//领取奖励触发
		JSONObject json = null;
		// Reads data.prize and data.value from the JSON. The ApiClient headers and parameters are
		// set before the request, and the reply goes to resultHandler tagged with lotteryType.
		// JSON errors are only printed.
		try {
			json = new JSONObject(rawResult);
			String type = json.getString("type");
			if (type != null || type.equals("receivePrize")) {
				
				JSONObject data = json.getJSONObject("data");
				
				String orderNO = data.getString("prize");
				String lotteryMoney = data.getString("value");
				if (orderNO != null) {
					
					// A non-empty prize sends intType 0, and otherwise 2.
					int prizeType = !orderNO.equals("") ? 0 : 2;
					
					//入库lottery，再调接口
						ApiClient.setHeaders(null, null, null, DallaLioApp.getInstance().getUserInfo().getDeviceId());	//获取手机设备id
						ApiClient.setParamNames("strUserId", "decValue", "intType");
						ApiClient.setParamValues(DallaLioApp.getInstance().getUserInfo().getUserId(), lotteryMoney, String.valueOf(prizeType));
					
					//lotteryType=3
					ApiClient.request(context,"GETLOTTERYBYSCAN" , lotteryType, resultHandler);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * 处理扫描结果
	 */
	public void handleScanResult(String code) {
		
		Logger.info("" + code);
		
			// The order of the tests matters. A link wins over everything, and any text containing
			// "cashier" that got past the earlier tests opens the payment screen with the whole
			// text.
			if (code.contains("https://")
					|| code.contains("http://")) {
				Intent intent = new Intent();
				intent.setClass(activity, DownLoadClientActivity.class);
				intent.putExtra("msg", code);
				activity.startActivity(intent);
				// Finishing after starting the download screen takes the scanner off the back
				// stack.
				activity.finish();
			} else if (code.contains("SIGNTASK:") && parseOrderCode(code)) {
				new SignQueryTask(context,orderNo,  orderSerial,"SIGNTASK ").start3(requestType, resultHandler);
			} else if (code.contains("SIGNORDER:") && parseOrderCode(code)) {
				new SignQueryTask(context,orderNo,  orderSerial,"SIGNORDER ").start3(requestType, resultHandler);
			} else if (code.contains("receivePrize")) {	//领取奖励触发
				handleLottery(code);
			} else if (code.contains("cashier")) {
				activity.finish();
				//处理二维码信息，弹出支付页面，进行支付业务
				Intent intent = new Intent();
				intent.setClass(activity, OnLinePayActivity.class);
				intent.putExtra("msg",code);
				activity.startActivity(intent);
			} else {
				new AlertDialog.Builder(context).setTitle("").setMessage("扫描失败，不能识别的二维码")
				.setPositiveButton("确定", new UnrecognizedCodeListener(this)).show();
			}

	}
	
	/**
	 * Stores the order that later scans must match. onCreate calls this when the scanner was
	 * opened for an order.
	 */
	public void setLastOrder(String lastOrderNo, String lastOrderSerial){
		this.lastOrderNo = lastOrderNo;
		this.lastOrderSerial = lastOrderSerial;
	}
	
	/**
	 * Submits the given order directly, with no scan and no match check. ScanSubmitListener passes
	 * the intent's method as mark.
	 */
	public void submitOrder(String lastOrderNo, String lastOrderSerial,String mark){
		new SignQueryTask(context,lastOrderNo,  lastOrderSerial, mark).start3(requestType, resultHandler);
	}

}
