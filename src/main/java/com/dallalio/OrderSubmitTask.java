/*
 * Gathers booking state from DallaLioApp's OrderContext, its two fee calculators and the order
 * screen into one save-order request. The request holds an order header, an order record with
 * counts and fee totals, one FlightInfo per leg and one PassengerInfo per passenger. One-way trips
 * use only departFee and departFlight. Round trips add returnFee, returnFlight and the booking
 * key, and add the return leg into each fee total. The reply comes back through SocketClient and
 * is posted raw to returnHandler as what 0; settings, its passengers and the chosen flights must
 * be filled before run().
 */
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
		// "0.000" always prints three decimals and at least one integer digit, so 12.5 becomes
		// "12.500" and 0 becomes "0.000".
		DecimalFormat moneyFormat = new DecimalFormat("0.000");
		FeeCalculator feeCalculator = DallaLioApp.getInstance().settings.departFee;
		// returnFee is read every time but only called inside round-trip branches, so one-way
		// orders never use it.
		FeeCalculator feeCalculator2 = DallaLioApp.getInstance().settings.returnFee;
		
		// The three counts are read once and reused in every fee call below, so all totals share
		// the same passenger mix.
		int adultCount = this.activity.countAdults();
		int childCount = this.activity.countChildren();
		int ifntantCount =this.activity.countInfants();
		
		HeaderRequest headerRequest;
		headerRequest = new HeaderRequest();
		headerRequest.setCommandId("");
		headerRequest.setInModeCode("");
		headerRequest.setAcctIdOutcall("");
		headerRequest.setAppUserId(DallaLioApp.getInstance().getUserInfo().getAppUserId());
		headerRequest.setExtraField("");
		
		OrderRequest orderRequest = new OrderRequest();
		// If computeTotalPrice returns a fraction, the int cast truncates it toward zero, e.g.
		// 812.7 to "812". The same value is sent again as the total price below.
		orderRequest.setOrderFee(String.valueOf((int)this.activity.computeTotalPrice()));
		orderRequest.setOrderState("003");
		orderRequest.setOrderTime("");
		
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.setOrderNo("");
		orderInfo.setAirlineCode("");
		orderInfo.setContactName("");
		orderInfo.setContactPhone("");
		orderInfo.setRemark("");
		orderInfo.setFlightType("");
		orderInfo.setTotalPrice(String.valueOf(((int)this.activity.computeTotalPrice())));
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
		orderInfo.setTradeNo(DallaLioApp.getInstance().settings.getTradeNo());
		orderInfo.setTradeMemo("");
		// Only round trips send the stored booking key; one-way orders send an empty one.
		if(DallaLioApp.getInstance().settings.isOneWay())
			orderInfo.setBookingKey("");
		else
			orderInfo.setBookingKey(DallaLioApp.getInstance().settings.getBookingKey());
		
		orderInfo.setTripType(DallaLioApp.getInstance().settings.isOneWay() ? "1" : "2"); // 1: one way, 2: round trip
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
		
		// Each round-trip total is the depart-leg result plus the return-leg result, both computed
		// with the same counts. For the formatted fields, 10.5 plus 9.25 gives "19.750".
		if(!DallaLioApp.getInstance().settings.isOneWay()) {
			orderInfo.setPrimaryTotal(String.valueOf((feeCalculator.calculateWithRates(adultCount, childCount, ifntantCount) + feeCalculator2.calculateWithRates(adultCount, childCount, ifntantCount))));
			orderInfo.setPrimaryTaxTotal(String.valueOf(feeCalculator.calculateByCount(adultCount) + feeCalculator2.calculateByCount(adultCount)));
			orderInfo.setPrimaryFeeTotal(String.valueOf(feeCalculator.calculateWithHalfRate(adultCount, childCount) + feeCalculator2.calculateWithHalfRate(adultCount, childCount)));
			orderInfo.setPrimaryFeeText(moneyFormat.format(feeCalculator.calculateDiscounted(adultCount, childCount) + feeCalculator2.calculateDiscounted(adultCount, childCount)));
			orderInfo.setSecondaryFeeText(moneyFormat.format(feeCalculator.calculateDiscountedWithRates(adultCount, childCount, ifntantCount) + feeCalculator2.calculateDiscountedWithRates(adultCount, childCount, ifntantCount)));
		}
		else {
			orderInfo.setPrimaryTotal(String.valueOf((feeCalculator.calculateWithRates(adultCount, childCount, ifntantCount))));
			// The one-way tax total goes through an int cast, so any fraction is dropped before
			// conversion.
			orderInfo.setPrimaryTaxTotal(String.valueOf((int)(feeCalculator.calculateByCount(adultCount))));
			orderInfo.setPrimaryFeeTotal(String.valueOf((feeCalculator.calculateWithHalfRate(adultCount, childCount))));
			orderInfo.setPrimaryFeeText(moneyFormat.format(feeCalculator.calculateDiscounted(adultCount, childCount)));
			orderInfo.setSecondaryFeeText(moneyFormat.format(feeCalculator.calculateDiscountedWithRates(adultCount, childCount, ifntantCount)));
		}
		
		orderInfo.setPrimaryFeeText("0.000");
		
		// List order follows the legs: index 0 is the outbound flight, index 1 the return flight
		// when present.
		ArrayList<FlightInfo> flightInfoRequests = new ArrayList<FlightInfo>();
		
		// Each FlightInfo field takes the departFlight getter named on its line; the two time
		// values go through shortenTime first.
		FlightInfo flightInfoRequest = new FlightInfo();
		flightInfoRequest.setDpt(DallaLioApp.getInstance().settings.departFlight.getPayerName());
		flightInfoRequest.setArr(DallaLioApp.getInstance().settings.departFlight.getStartTime());
		flightInfoRequest.setDptTime(this.activity.shortenTime(DallaLioApp.getInstance().settings.departFlight.getAmountDue()));
		flightInfoRequest.setArrTime(this.activity.shortenTime(DallaLioApp.getInstance().settings.departFlight.getAmountPaid()));
		flightInfoRequest.setAirTime(""); // the search reply carries no flight time
		flightInfoRequest.setCarrier(DallaLioApp.getInstance().settings.departFlight.getEndTime());
		flightInfoRequest.setDiscount(DallaLioApp.getInstance().settings.departFlight.getRemarkText());
		flightInfoRequest.setCode(DallaLioApp.getInstance().settings.departFlight.getChannelCode());
		Log.i("","single travel Cabin code  =  "+DallaLioApp.getInstance().settings.departFlight.getChannelCode());
		flightInfoRequest.setPlanType(DallaLioApp.getInstance().settings.departFlight.getDiscountAmount());
		flightInfoRequest.setPrivilege("");
		
		flightInfoRequests.add(flightInfoRequest);
		
		// The second leg is built the same way from returnFlight, and only for round trips.
		if(!DallaLioApp.getInstance().settings.isOneWay()) {
			flightInfoRequest = new FlightInfo();
			flightInfoRequest.setDpt(DallaLioApp.getInstance().settings.returnFlight.getPayerName());
			flightInfoRequest.setArr(DallaLioApp.getInstance().settings.returnFlight.getStartTime());
			flightInfoRequest.setDptTime(this.activity.shortenTime(DallaLioApp.getInstance().settings.returnFlight.getAmountDue()));
			flightInfoRequest.setArrTime(this.activity.shortenTime(DallaLioApp.getInstance().settings.returnFlight.getAmountPaid()));
			flightInfoRequest.setAirTime(""); // the search reply carries no flight time
			flightInfoRequest.setCarrier(DallaLioApp.getInstance().settings.returnFlight.getEndTime());
			flightInfoRequest.setDiscount(DallaLioApp.getInstance().settings.returnFlight.getRemarkText());
			flightInfoRequest.setCode(DallaLioApp.getInstance().settings.returnFlight.getChannelCode());
			Log.i("","double travel Cabin code  =  "+DallaLioApp.getInstance().settings.returnFlight.getChannelCode());		
			flightInfoRequest.setPlanType(DallaLioApp.getInstance().settings.returnFlight.getDiscountAmount());
			flightInfoRequest.setPrivilege("");
			
			flightInfoRequests.add(flightInfoRequest);
		}
		
		ArrayList<PassengerInfo> passengerInfoRequests = new ArrayList<PassengerInfo>();
		
		// One PassengerInfo per settings.passengers entry, in list order; an empty list sends no
		// passengers.
		for(int i = 0; i < DallaLioApp.getInstance().settings.passengers.size(); i++) {
			PassengerInfo passengerInfoRequest = new PassengerInfo();
			
			// FourValueBean slots: the second value is the name, the third the certificate type
			// and the fourth the certificate number; the first goes through ShareLookup.ageToCode
			// to give the passenger type.
			passengerInfoRequest.setPersonName(((FourValueBean)DallaLioApp.getInstance().settings.passengers.get(i)).getSecondValue());
			passengerInfoRequest.setCertificateType(((FourValueBean)DallaLioApp.getInstance().settings.passengers.get(i)).getThirdValue());
			passengerInfoRequest.setCertificateNumber(((FourValueBean)DallaLioApp.getInstance().settings.passengers.get(i)).getFourthValue());
			passengerInfoRequest.setPassengerType(ShareLookup.ageToCode(((FourValueBean)DallaLioApp.getInstance().settings.passengers.get(i)).getFirstValue()));
			passengerInfoRequest.setInsuranceDeal("1");
			// Price fields are copied from departFee as they are for every passenger, whatever
			// passengerType is.
			passengerInfoRequest.setPrice(String.valueOf(feeCalculator.getBaseAmount()));
			passengerInfoRequest.setAirTax(String.valueOf(feeCalculator.getUnitFee()));
			passengerInfoRequest.setTax(String.valueOf(feeCalculator.getSurchargeRate()));
			
			// One-way passengers send empty return fields. Round trips send returnFee's values
			// through an int cast, dropping any fraction, while the outbound values above are
			// converted without a cast.
			if(DallaLioApp.getInstance().settings.isOneWay()) {
				passengerInfoRequest.setReturnPrice("");
				passengerInfoRequest.setReturnAirTax("");
				passengerInfoRequest.setReturnTax("");
			}
			else {
				passengerInfoRequest.setReturnPrice(String.valueOf((int)feeCalculator2.getBaseAmount()));
				passengerInfoRequest.setReturnAirTax(String.valueOf((int)feeCalculator2.getUnitFee()));
				passengerInfoRequest.setReturnTax(String.valueOf((int)feeCalculator2.getSurchargeRate()));
			}
			
			passengerInfoRequests.add(passengerInfoRequest);
		}
		
		// RequestBuilder joins all five parts into one request string.
		String data = RequestBuilder.buildSaveOrder(headerRequest, orderRequest, orderInfo, flightInfoRequests, passengerInfoRequests);
		SocketClient client = new SocketClient();
		String response = client.sendMessage(this.activity, data);
		
		// What 0 is the code OrderSubmitHandler's switch handles.
		Message msg = this.activity.returnHandler.obtainMessage(0, response);
		msg.sendToTarget();
	}
}
