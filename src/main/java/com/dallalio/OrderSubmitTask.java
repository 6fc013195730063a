package com.dallalio;

import android.os.Message;
import android.util.Log;

import com.dallalio.bill.FeeCalculator;
import com.dallalio.crypto.RequestBuilder;
import com.dallalio.request.FlightInfo;
import com.dallalio.request.FourValueBean;
import com.dallalio.request.HeaderRequest;
import com.dallalio.request.OrderInfo;
import com.dallalio.request.OrderRequest;
import com.dallalio.request.PassengerInfo;
import com.dallalio.util.ShareLookup;
import com.dallalio.util.SocketClient;

import java.text.DecimalFormat;
import java.util.ArrayList;

class OrderSubmitTask implements Runnable {
	
	final FlightOrderActivity activity;
	
	OrderSubmitTask(FlightOrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		DecimalFormat moneyFormat = new DecimalFormat("0.000");
		FeeCalculator feeCalculator = DallaLioApp.getInstance().orderContext.departFee;
		FeeCalculator feeCalculator2 = DallaLioApp.getInstance().orderContext.returnFee;
		
		int adultCount = this.activity.getAdultCount();
		int childCount = this.activity.getChildCount();
		int ifntantCount =this.activity.getInfantCount();
		
		HeaderRequest headerRequest;
		headerRequest = new HeaderRequest();
		headerRequest.setCommandId("");
		headerRequest.setInModeCode("");
		headerRequest.setAcctIdOutcall("");
		headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		headerRequest.setExtraField("");
		
		OrderRequest orderRequest = new OrderRequest();
		orderRequest.setOrderFee(String.valueOf((int)this.activity.getOrderAmount()));
		orderRequest.setOrderState("003");
		orderRequest.setOrderTime("");
		
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setOrderNo("");
		orderInfo.setAirlineCode("");
		orderInfo.setContactName("");
		orderInfo.setContactPhone("");
		orderInfo.setRemark("");
		orderInfo.setFlightType("");
		orderInfo.setTotalPrice(String.valueOf(((int)this.activity.getOrderAmount())));
		orderInfo.setOrderMemo("");
		orderInfo.setUserId(DallaLioApp.getInstance().getUserInfo().getUserId());
		orderInfo.setAgentCode("");
		orderInfo.setOrderSource("");
		orderInfo.setPayMethod("");
		orderInfo.setDeviceInfo("");
		orderInfo.setClientIp("");
		orderInfo.setNotifyUrl("");
		orderInfo.setReserved1("");
		orderInfo.setReserved2("");
		orderInfo.setReserved3("");
		orderInfo.setReserved4("");
		orderInfo.setReserved5("");
		orderInfo.setReserved6("");
		orderInfo.setReserved7("");
		orderInfo.setTradeNo(DallaLioApp.getInstance().orderContext.getTradeNo());
		orderInfo.setTradeMemo("");
		if(DallaLioApp.getInstance().orderContext.isOneWay())
			orderInfo.setBookingKey("");
		else
			orderInfo.setBookingKey(DallaLioApp.getInstance().orderContext.getBookingKey());
		
		orderInfo.setTripType(DallaLioApp.getInstance().orderContext.isOneWay() ? "1" : "2"); // 1: one way, 2: round trip
		orderInfo.setAdultCount(String.valueOf(adultCount));
		orderInfo.setChildCount(String.valueOf(childCount));
		orderInfo.setInfantCount(String.valueOf(ifntantCount));
		orderInfo.setSeatType("1");
		orderInfo.setInsuranceType("1");
		orderInfo.setCouponType("0");
		orderInfo.setContactText(this.activity.contactInput.getText().toString());
		orderInfo.setPhoneText(this.activity.phoneInput.getText().toString());
		orderInfo.setPayerName("");
		orderInfo.setPayerPhone("");
		orderInfo.setPayerEmail("");
		orderInfo.setPayType("20");
		orderInfo.setPayNote("");
		orderInfo.setPayAccount("");
		orderInfo.setPayBank("");
		orderInfo.setPayCard("");
		orderInfo.setPayStatus("");
		orderInfo.setPayCode("0");
		
		if(!DallaLioApp.getInstance().orderContext.isOneWay()) {
			orderInfo.setPrimaryTotal(String.valueOf((feeCalculator.getTotalAmount(adultCount, childCount, ifntantCount) + feeCalculator2.getTotalAmount(adultCount, childCount, ifntantCount))));
			orderInfo.setPrimaryTaxTotal(String.valueOf(feeCalculator.getAmountForAdults(adultCount) + feeCalculator2.getAmountForAdults(adultCount)));
			orderInfo.setPrimaryFeeTotal(String.valueOf(feeCalculator.getAmountForAdultsAndChildren(adultCount, childCount) + feeCalculator2.getAmountForAdultsAndChildren(adultCount, childCount)));
			orderInfo.setPrimaryFeeText(moneyFormat.format(feeCalculator.getFeeForAdultsAndChildren(adultCount, childCount) + feeCalculator2.getFeeForAdultsAndChildren(adultCount, childCount)));
			orderInfo.setSecondaryFeeText(moneyFormat.format(feeCalculator.getTotalFee(adultCount, childCount, ifntantCount) + feeCalculator2.getTotalFee(adultCount, childCount, ifntantCount)));
		}
		else {
			orderInfo.setPrimaryTotal(String.valueOf((feeCalculator.getTotalAmount(adultCount, childCount, ifntantCount))));
			orderInfo.setPrimaryTaxTotal(String.valueOf((int)(feeCalculator.getAmountForAdults(adultCount))));
			orderInfo.setPrimaryFeeTotal(String.valueOf((feeCalculator.getAmountForAdultsAndChildren(adultCount, childCount))));
			orderInfo.setPrimaryFeeText(moneyFormat.format(feeCalculator.getFeeForAdultsAndChildren(adultCount, childCount)));
			orderInfo.setSecondaryFeeText(moneyFormat.format(feeCalculator.getTotalFee(adultCount, childCount, ifntantCount)));
		}
		
		orderInfo.setPrimaryFeeText("0.000");
		
		ArrayList<FlightInfo> flightInfoRequests = new ArrayList<FlightInfo>();
		
		FlightInfo flightInfoRequest = new FlightInfo();
		flightInfoRequest.setDpt(DallaLioApp.getInstance().orderContext.departFlight.getDpt());
		flightInfoRequest.setArr(DallaLioApp.getInstance().orderContext.departFlight.getArr());
		flightInfoRequest.setDptTime(this.activity.formatFlightTime(DallaLioApp.getInstance().orderContext.departFlight.getDptTime()));
		flightInfoRequest.setArrTime(this.activity.formatFlightTime(DallaLioApp.getInstance().orderContext.departFlight.getArrTime()));
		flightInfoRequest.setAirTime(DallaLioApp.getInstance().orderContext.departFlight.getAirTime());
		flightInfoRequest.setCarrier(DallaLioApp.getInstance().orderContext.departFlight.getCarrier());
		flightInfoRequest.setDiscount(DallaLioApp.getInstance().orderContext.departFlight.getDiscount());
		flightInfoRequest.setCode(DallaLioApp.getInstance().orderContext.departFlight.getCabinCode());
		Log.i("","single travel Cabin code  =  "+DallaLioApp.getInstance().orderContext.departFlight.getCabinCode());
		flightInfoRequest.setPlanType(DallaLioApp.getInstance().orderContext.departFlight.getPlanType());
		flightInfoRequest.setPrivilege("");
		
		flightInfoRequests.add(flightInfoRequest);
		
		if(!DallaLioApp.getInstance().orderContext.isOneWay()) {
			flightInfoRequest = new FlightInfo();
			flightInfoRequest.setDpt(DallaLioApp.getInstance().orderContext.returnFlight.getDpt());
			flightInfoRequest.setArr(DallaLioApp.getInstance().orderContext.returnFlight.getArr());
			flightInfoRequest.setDptTime(this.activity.formatFlightTime(DallaLioApp.getInstance().orderContext.returnFlight.getDptTime()));
			flightInfoRequest.setArrTime(this.activity.formatFlightTime(DallaLioApp.getInstance().orderContext.returnFlight.getArrTime()));
			flightInfoRequest.setAirTime(DallaLioApp.getInstance().orderContext.returnFlight.getAirTime());
			flightInfoRequest.setCarrier(DallaLioApp.getInstance().orderContext.returnFlight.getCarrier());
			flightInfoRequest.setDiscount(DallaLioApp.getInstance().orderContext.returnFlight.getDiscount());
			flightInfoRequest.setCode(DallaLioApp.getInstance().orderContext.returnFlight.getCabinCode());
			Log.i("","double travel Cabin code  =  "+DallaLioApp.getInstance().orderContext.returnFlight.getCabinCode());		
			flightInfoRequest.setPlanType(DallaLioApp.getInstance().orderContext.returnFlight.getPlanType());
			flightInfoRequest.setPrivilege("");
			
			flightInfoRequests.add(flightInfoRequest);
		}
		
		ArrayList<PassengerInfo> passengerInfoRequests = new ArrayList<PassengerInfo>();
		
		for(int i = 0; i < DallaLioApp.getInstance().orderContext.passengers.size(); i++) {
			PassengerInfo passengerInfoRequest = new PassengerInfo();
			
			passengerInfoRequest.setPersonName(((FourValueBean)DallaLioApp.getInstance().orderContext.passengers.get(i)).getName());
			passengerInfoRequest.setCertificateType(((FourValueBean)DallaLioApp.getInstance().orderContext.passengers.get(i)).getCertificateType());
			passengerInfoRequest.setCertificateNumber(((FourValueBean)DallaLioApp.getInstance().orderContext.passengers.get(i)).getCertificateNumber());
			passengerInfoRequest.setPassengerType(ShareLookup.ageToCode(((FourValueBean)DallaLioApp.getInstance().orderContext.passengers.get(i)).getAge()));
			passengerInfoRequest.setInsuranceDeal("1");
			passengerInfoRequest.setPrice(String.valueOf(feeCalculator.getPrice()));
			passengerInfoRequest.setAirTax(String.valueOf(feeCalculator.getAirTax()));
			passengerInfoRequest.setTax(String.valueOf(feeCalculator.getTax()));
			
			if(DallaLioApp.getInstance().orderContext.isOneWay()) {
				passengerInfoRequest.setReturnPrice("");
				passengerInfoRequest.setReturnAirTax("");
				passengerInfoRequest.setReturnTax("");
			}
			else {
				passengerInfoRequest.setReturnPrice(String.valueOf((int)feeCalculator2.getPrice()));
				passengerInfoRequest.setReturnAirTax(String.valueOf((int)feeCalculator2.getAirTax()));
				passengerInfoRequest.setReturnTax(String.valueOf((int)feeCalculator2.getTax()));
			}
			
			passengerInfoRequests.add(passengerInfoRequest);
		}
		
		String data = RequestBuilder.buildSaveOrder(headerRequest, orderRequest, orderInfo, flightInfoRequests, passengerInfoRequests);
		SocketClient client = new SocketClient();
		String response = client.sendMessage(this.activity, data);
		
		Message msg = this.activity.departHandler.obtainMessage(0, response);
		msg.sendToTarget();
	}
}
