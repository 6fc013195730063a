/*
 * Shows the order screen for a chosen outbound flight and an optional return flight, using search
 * results and choices kept in the DallaLioApp singleton. initDepart and initReturn find the
 * selected flight by flight number and the fare by flight number plus cabin code. They store the
 * flight, the fare and a FeeCalculator built from both back into settings, then fill the flight
 * views, preferring fare values when a fare matched. refreshPassengers rebuilds the passenger rows
 * from settings.passengers and recomputes the total price from the stored fee calculators. Because
 * that total reads departFee and returnFee, the init methods must run before refreshPassengers,
 * both in onCreate and after a child screen returns.
 */
package com.dallalio;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallalio.bill.ChargeDetail;
import com.dallalio.bill.FeeCalculator;
import com.dallalio.bill.MeterInfo;
import com.dallalio.response.ItemHolder;
import com.dallalio.response.UsageHolder;
import com.dallalio.util.ShareLookup;

public class FlightOrderActivity extends Activity {
	private TextView returnFlightNo, returnAircraftType, returnFromAirport,
			returnToAirport, returnDepartTime, returnArriveTime, returnPrice,
			returnPriceTax;
	private Button returnSubmitButton;
	private TextView returnPassengerInfo;
	private LinearLayout returnSection;
	View returnDivider;
	LinearLayout returnExtraBox;
	private LinearLayout departSection;
	private LinearLayout returnSectionTap;
	private TextView totalPriceText;
	ProgressDialog loadingDialog;
	private Button bookButton;
	EditText phoneInput;
	EditText contactInput;
	ItemHolder bookingDraft;
	UsageHolder bookingSelection;
	Context activityContext;
	private Button submitButton;
	private LinearLayout departBox;
	private LinearLayout returnBox;
	private TextView departDate;
	private TextView departTimeRange;
	private TextView departDuration;
	private TextView departAirline;
	private TextView departFlightNo;
	private TextView departAircraftType;
	private TextView departFromAirport;
	private TextView departToAirport;
	private TextView departDepartTime;
	private TextView departArriveTime;
	private TextView departPrice;
	private TextView departPriceTax;
	private Button passengerAddButton;
	private TextView departPassengerInfo;
	private LinearLayout passengerBox;
	View passengerDivider;
	LinearLayout hiddenBox;
	private TextView returnDate;
	private TextView returnTimeRange;
	private TextView returnDuration;
	private TextView returnAirline;

	/**
	 * Linear search of queryResult.flights for the first flight whose getUnitCode equals the given
	 * number. Returns null when no flight matches, and the caller treats that as "nothing to
	 * show".
	 */
	private ChargeDetail findDepartFlight(String unitCode) {
		for (int i = 0; i < DallaLioApp.getInstance().queryResult.flights.size(); i += 1) {
			if (DallaLioApp.getInstance().queryResult.flights.get(i).getUnitCode()
					.equals(unitCode)) {
				return DallaLioApp.getInstance().queryResult.flights.get(i);
			}
		}
		return null;
	}

	private MeterInfo findDepartFare(String flightNo, String code) {
		boolean equal1, equal2;
		// Fares are searched only when the depart search type is "FlightCode". For any other type
		// this returns null, and initDepart falls back to the flight's own number, price and
		// passenger text.
		if (DallaLioApp.getInstance().settings.getDepartSearchType().equals("FlightCode")) {
			for (int i = 0; i < DallaLioApp.getInstance().queryResult.fares.size(); i += 1) {
				equal1 = DallaLioApp.getInstance().queryResult.fares.get(i)
						.getMeterNo().equals(flightNo);
				equal2 = DallaLioApp.getInstance().queryResult.fares.get(i)
						.getCurrentReading().equals(code);
				// A fare matches only when both keys agree, for example meter number equal to the
				// flight number and current reading equal to the cabin code. The first match in
				// list order wins.
				if (equal1 & equal2) {
					return DallaLioApp.getInstance().queryResult.fares.get(i);
				}
			}
		}
		return null;
	}

	private void initDepart() {
		String flightNo = DallaLioApp.getInstance().settings.getDepartFlightNo();
		String departDate = DallaLioApp.getInstance().settings.getDepartDate();
		String code = DallaLioApp.getInstance().settings.getDepartCabinCode();
		ChargeDetail flight = findDepartFlight(flightNo);
		// Stored in the shared settings before the fare lookup, so the fare branch below can write
		// into this same object.
		DallaLioApp.getInstance().settings.departFlight = flight;
		MeterInfo fare = findDepartFare(flightNo, code);
		DallaLioApp.getInstance().settings.departFare = fare;
		// Logs the taxes only when the flight number was found in the query result.
		if (flight != null) {
			Log.i("QYD",
					"tax = " + flight.getInvoiceNo() + " , airTax = "
							+ flight.getInvoiceTitle());
		}
		// Built even when flight or fare is null, because computeTotalPrice reads departFee
		// unconditionally.
		DallaLioApp.getInstance().settings.departFee = new FeeCalculator(
				DallaLioApp.getInstance().settings.departFlight,
				DallaLioApp.getInstance().settings.departFare);
		// With no matching flight, these views keep whatever text they had before.
		if (flight != null) {
			this.departDate.setText(departDate);
			String start = ShareLookup.lookupValueByName(flight.getPayerName());
			// Produces "start - end" from two ShareLookup.lookupValueByName calls, one on
			// getPayerName and one on getStartTime.
			this.departTimeRange.setText(start + " - "
					+ ShareLookup.lookupValueByName(flight.getStartTime()));
			String duration = ShareLookup.lookupTypeName(flight.getEndTime());
			this.departDuration.setText(duration);
			this.departAirline.setText(flight.getUnitCode());
			this.departAircraftType.setText("机型 :" + flight.getDiscountAmount());
			this.departFromAirport.setText(flight.getAmountDue());
			this.departToAirport.setText(flight.getAmountPaid());
			this.departDepartTime.setText(ShareLookup.lookupKeyByName(flight
					.getPayerName()));
			this.departArriveTime.setText(ShareLookup.lookupKeyByName(flight
					.getStartTime()));
			this.departPriceTax.setText("￥" + flight.getInvoiceNo() + "/￥"
					+ flight.getInvoiceTitle());
		}
		// A matched fare takes precedence over the flight for the number, price and passenger
		// text. The flight values are used only when no fare matched.
		if (fare == null && flight != null) {
			this.departFlightNo.setText(flight.getPayerId());
			this.departPrice.setText("￥" + flight.getServiceFee());
			this.departPassengerInfo.setText(flight.getExtraData()
					+ flight.getNote() + flight.getMemo());
		} else if (fare != null) {
			this.departFlightNo.setText(fare.getMeterType());
			this.departPrice.setText("￥" + fare.getUsageUnit());
			this.departPassengerInfo.setText(fare.getTierTwo()
					+ fare.getDueAmount() + fare.getPrevDue());
			// settings.departFlight is the same object as flight, so the log below prints the
			// fare's getCurrentReading as the cabin code.
			DallaLioApp.getInstance().settings.departFlight.setChannelCode(fare
					.getCurrentReading());
		}
		Log.i("QYD",
				"initDepControls  cabin code = "
						+ (flight != null ? flight.getChannelCode() : null));
	}

	/**
	 * Same search as findDepartFlight, but over secondaryResult.flights, which holds the
	 * return-leg results.
	 */
	private ChargeDetail findReturnFlight(String flightNo) {
		for (int i = 0; i < DallaLioApp.getInstance().secondaryResult.flights.size(); i += 1) {
			if (DallaLioApp.getInstance().secondaryResult.flights.get(i).getUnitCode()
					.equals(flightNo)) {
				return DallaLioApp.getInstance().secondaryResult.flights.get(i);
			}
		}
		return null;
	}

	private MeterInfo findReturnFare(String flightNo, String code) {
		boolean equal1, equal2;
		// Like the depart lookup, this needs the return search type to be "FlightCode"; otherwise
		// it returns null.
		if (DallaLioApp.getInstance().settings.getReturnSearchType().equals("FlightCode")) {
			for (int i = 0; i < DallaLioApp.getInstance().secondaryResult.fares
					.size(); i += 1) {
				equal1 = DallaLioApp.getInstance().secondaryResult.fares.get(i)
						.getMeterNo().equals(flightNo);
				equal2 = DallaLioApp.getInstance().secondaryResult.fares.get(i)
						.getCurrentReading().equals(code);
				if (equal1 & equal2) {
					return DallaLioApp.getInstance().secondaryResult.fares.get(i);
				}
			}
		}
		return null;
	}

	/**
	 * Mirror of initDepart for the return leg. It fills the return views and stores returnFlight,
	 * returnFare and returnFee in settings.
	 */
	private void initReturn() {
		String flightNo = DallaLioApp.getInstance().settings.getReturnFlightNo();
		String date = DallaLioApp.getInstance().settings.getReturnDate();
		String code = DallaLioApp.getInstance().settings.getReturnCabinCode();
		ChargeDetail flight = findReturnFlight(flightNo);
		DallaLioApp.getInstance().settings.returnFlight = flight;
		MeterInfo fare = findReturnFare(flightNo, code);
		DallaLioApp.getInstance().settings.returnFare = fare;
		// Always replaced, even with null inputs, because computeTotalPrice reads returnFee
		// whenever the trip is not one-way.
		DallaLioApp.getInstance().settings.returnFee = new FeeCalculator(
				DallaLioApp.getInstance().settings.returnFlight,
				DallaLioApp.getInstance().settings.returnFare);
		if (flight != null) {
			this.returnDate.setText(date);
			String start = ShareLookup.lookupValueByName(flight.getPayerName());
			this.returnTimeRange.setText(start + " - "
					+ ShareLookup.lookupValueByName(flight.getStartTime()));
			String duration = ShareLookup.lookupTypeName(flight.getEndTime());
			this.returnDuration.setText(duration);
			this.returnAirline.setText(flight.getUnitCode());
			this.returnAircraftType.setText("机型 ："
					+ flight.getDiscountAmount());
			this.returnFromAirport.setText(flight.getAmountDue());
			this.returnToAirport.setText(flight.getAmountPaid());
			this.returnDepartTime.setText(ShareLookup.lookupKeyByName(flight
					.getPayerName()));
			this.returnArriveTime.setText(ShareLookup.lookupKeyByName(flight
					.getStartTime()));
			this.returnPriceTax.setText("￥" + flight.getInvoiceNo() + "/￥"
					+ flight.getInvoiceTitle());
		}
		if (fare == null && flight != null) {
			this.returnFlightNo.setText(flight.getPayerId());
			this.returnPrice.setText("￥" + flight.getServiceFee());
			this.returnPassengerInfo.setText(flight.getExtraData()
					+ flight.getNote() + flight.getMemo());
		} else if (fare != null) {
			this.returnFlightNo.setText(fare.getMeterType());
			this.returnPrice.setText("￥" + fare.getUsageUnit());
			this.returnPassengerInfo.setText(fare.getTierTwo()
					+ fare.getDueAmount() + fare.getPrevDue());
			// Updates the shared returnFlight object, so the log below shows the fare's cabin
			// code.
			DallaLioApp.getInstance().settings.returnFlight.setChannelCode(fare
					.getCurrentReading());
		}
		Log.i("QYD",
				"initReturn  cabin code = "
						+ (flight != null ? flight.getChannelCode() : null));
	}

	/* 去掉时间中的冒号 */
	final String shortenTime(String input) {
		// Drops the character at index 2, which assumes the HH:mm shape. For example, "08:30"
		// becomes "0830", and input without a colon is returned unchanged.
		if (input.contains(":")) {
			return input.substring(0, 2) + input.substring(3, input.length());
		} else {
			return input;
		}
	}

	/* 显示所有乘机人 */
	private void refreshPassengers() {
		LinearLayout list = (LinearLayout) this.findViewById(R.id.t_duokong);
		// Clearing first lets this be called repeatedly after adds or deletes without duplicating
		// rows.
		list.removeAllViews();
		if (DallaLioApp.getInstance().settings.passengers == null) {
			// With no passenger list, the rows stay empty and the total text is not touched.
			return;
		}
		LayoutInflater inflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < DallaLioApp.getInstance().settings.passengers.size(); i += 1) {
			View seat = inflater.inflate(R.layout.item_duokong, null);
			TextView t1 = (TextView) seat.findViewById(R.id.h20);
			TextView t2 = (TextView) seat.findViewById(R.id.h21);
			TextView t3 = (TextView) seat.findViewById(R.id.h22);
			TextView t4 = (TextView) seat.findViewById(R.id.h23);
			Button del = (Button) seat.findViewById(R.id.h24);
			String item1 = DallaLioApp.getInstance().settings.passengers.get(i)
					.getFirstValue();
			String item2 = DallaLioApp.getInstance().settings.passengers.get(i)
					.getSecondValue();
			t1.setText(DallaLioApp.getInstance().settings.passengers.get(i)
					.getFirstValue());
			t2.setText(DallaLioApp.getInstance().settings.passengers.get(i)
					.getSecondValue());
			t3.setText(DallaLioApp.getInstance().settings.passengers.get(i)
					.getThirdValue());
			t4.setText(DallaLioApp.getInstance().settings.passengers.get(i)
					.getFourthValue());
			// The listener gets the first and second values, which is the same pair
			// removePassenger matches on.
			del.setOnClickListener(new DeletePassengerClickListener(this,
					item1, item2));
			list.addView(seat);
			// Recomputed inside the loop, so the last pass leaves the full total. With an empty
			// but non-null list the loop never runs and the previous total stays on screen.
			totalPriceText.setText("__");
			totalPriceText.setText("" + computeTotalPrice());
		}
	}

	/**
	 * Removes only the first passenger whose first and second values both match. If nothing
	 * matches, the list and rows stay as they were.
	 */
	final void removePassenger(String t, String id) {
		for (int i = 0; i < DallaLioApp.getInstance().settings.passengers.size(); i += 1) {
			if (DallaLioApp.getInstance().settings.passengers.get(i)
					.getFirstValue().equals(t)
					&& DallaLioApp.getInstance().settings.passengers.get(i)
							.getSecondValue().equals(id)) {
				DallaLioApp.getInstance().settings.passengers.remove(i);
				// The rows are redrawn right after removal, so the screen and the total follow the
				// list.
				refreshPassengers();
				// The break stops the index loop right after the list shrinks. Duplicates are
				// removed one per call.
				break;
			}
		}
	}

	/**
	 * Each leg adds adults × getTotalAmount, children × getRoundedAverage and infants ×
	 * getRoundedBase. For example, with values 500, 250 and 50 and two adults, one child and one
	 * infant, one leg costs 1000 + 250 + 50 = 1300.
	 */
	final double computeTotalPrice() {
		FeeCalculator values = DallaLioApp.getInstance().settings.departFee;
		int adultNum = countAdults();
		int childNum = countChildren();
		int infantNum = countInfants();
		double adultPrice = values.getTotalAmount() * adultNum;
		double childPrice = values.getRoundedAverage() * childNum;
		double infantPrice = values.getRoundedBase() * infantNum;
		double sum = adultPrice + childPrice + infantPrice;
		// A round trip adds the same counts priced with returnFee, so in the example above equal
		// fees would give 2600.
		if (DallaLioApp.getInstance().settings.isOneWay() == false) {
			values = DallaLioApp.getInstance().settings.returnFee;
			adultPrice = values.getTotalAmount() * adultNum;
			childPrice = values.getRoundedAverage() * childNum;
			infantPrice = values.getRoundedBase() * infantNum;
			sum += childPrice + adultPrice + infantPrice;
		}
		return sum;
	}

	final int countAdults() {
		int count = 0;
		// Counts passengers whose first value is "成人" (adult). It expects passengers to be
		// non-null, since it dereferences the list without checking.
		for (int i = 0; i < DallaLioApp.getInstance().settings.passengers.size(); i += 1) {
			boolean equal = DallaLioApp.getInstance().settings.passengers.get(i)
					.getFirstValue().equals("成人");
			if (equal) {
				count += 1;
			}
		}
		return count;
	}

	final int countChildren() {
		int count = 0;
		// Same scan as countAdults, but for "儿童" (child).
		for (int i = 0; i < DallaLioApp.getInstance().settings.passengers.size(); i += 1) {
			boolean equal = DallaLioApp.getInstance().settings.passengers.get(i)
					.getFirstValue().equals("儿童");
			if (equal) {
				count += 1;
			}
		}
		return count;
	}

	final int countInfants() {
		int count = 0;
		// Same scan as countAdults, but for "婴儿" (infant).
		for (int i = 0; i < DallaLioApp.getInstance().settings.passengers.size(); i += 1) {
			boolean equal = DallaLioApp.getInstance().settings.passengers.get(i)
					.getFirstValue().equals("婴儿");
			if (equal) {
				count += 1;
			}
		}
		return count;
	}

	final boolean validateContact() {
		// Only the three known kinds count, so passengers with any other first value do not
		// satisfy this check.
		int total = countAdults() + countChildren() + countInfants();
		if (total == 0) {
			// The checks run in order: passenger, then contact, then phone. Only the first failure
			// shows an alert and returns false.
			AlertDialog.Builder msg = new AlertDialog.Builder(this);
			msg.setTitle("错误");
			msg.setMessage("请填写登机人");
			msg.setPositiveButton("确定", null);
			msg.show();
			return false;
		} else if (contactInput.getText().toString().length() == 0) {
			AlertDialog.Builder msg = new AlertDialog.Builder(this);
			msg.setTitle("错误");
			msg.setMessage("请填写联系人");
			msg.setPositiveButton("确定", null);
			msg.show();
			return false;
		} else if (phoneInput.getText().toString().length() == 0) {
			AlertDialog.Builder msg = new AlertDialog.Builder(this);
			msg.setTitle("错误");
			msg.setMessage("请填写联系电话");
			msg.setPositiveButton("确定", null);
			msg.show();
			return false;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int rqstId, int rsltId, Intent backIndent) {
		super.onActivityResult(rqstId, rsltId, backIndent);
		// Request 1 only redraws passengers. Requests 3 and 4 reload their leg first so the
		// recomputed total uses the new fee. Any other code, or any result other than RESULT_OK,
		// is ignored.
		if (rqstId == 1 && rsltId == Activity.RESULT_OK) {
			refreshPassengers();
		}
		if (rqstId == 3 && rsltId == Activity.RESULT_OK) {
			initDepart();
			refreshPassengers();
		}
		if (rqstId == 4 && rsltId == Activity.RESULT_OK) {
			initReturn();
			refreshPassengers();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate and setContentView, so the keyboard stays hidden when the
		// layout first appears.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weweixiang09028);
		this.activityContext = this;
		submitButton = (Button) this.findViewById(R.id.shuangengxuka01);
		submitButton.setOnClickListener(new FinishOrderClickListener(this));
		phoneInput = (EditText) this.findViewById(R.id.phoneInput);
		contactInput = (EditText) this.findViewById(R.id.name2);
		this.departDate = (TextView) findViewById(R.id.tv_device2);
		this.departTimeRange = (TextView) findViewById(R.id.quyeshi1);
		this.departDuration = (TextView) findViewById(R.id.quyeshi2);
		this.departAirline = (TextView) findViewById(R.id.quyeshi3);
		this.departFlightNo = (TextView) findViewById(R.id.quyeshi30);
		this.departAircraftType = (TextView) findViewById(R.id.quyeshi4);
		this.departFromAirport = (TextView) findViewById(R.id.quyeshi5);
		this.departToAirport = (TextView) findViewById(R.id.quyeshi7);
		this.departDepartTime = (TextView) findViewById(R.id.quyeshi20);
		this.departArriveTime = (TextView) findViewById(R.id.quyeshi21);
		this.departPrice = (TextView) findViewById(R.id.san5);
		this.departPriceTax = (TextView) findViewById(R.id.h06);
		this.departPassengerInfo = (TextView) findViewById(R.id.quheji1);
		this.passengerBox = (LinearLayout) this.findViewById(R.id.t_heji_1);
		this.passengerDivider = this.findViewById(R.id.v1);
		// The divider and the box below start hidden. passengerBox has a click listener that
		// receives this activity.
		this.passengerDivider.setVisibility(View.GONE);
		this.hiddenBox = (LinearLayout) this.findViewById(R.id.t_heji_2);
		this.hiddenBox.setVisibility(View.GONE);
		this.returnDate = (TextView) findViewById(R.id.tv_device8);
		this.returnTimeRange = (TextView) findViewById(R.id.fanchengshi1);
		this.returnDuration = (TextView) findViewById(R.id.fanchengshi2);
		this.returnAirline = (TextView) findViewById(R.id.fanchengshi3);
		this.returnFlightNo = (TextView) findViewById(R.id.fanchengshi30);
		this.returnAircraftType = (TextView) findViewById(R.id.fanchengshi4);
		this.returnFromAirport = (TextView) findViewById(R.id.fanchengshi5);
		this.returnToAirport = (TextView) findViewById(R.id.fanchengshi7);
		this.returnDepartTime = (TextView) findViewById(R.id.fanchengshi20);
		this.returnArriveTime = (TextView) findViewById(R.id.fanchengshi21);
		this.returnPrice = (TextView) findViewById(R.id.san51);
		this.returnPriceTax = (TextView) findViewById(R.id.h061);
		this.returnPassengerInfo = (TextView) findViewById(R.id.fachang40);
		this.returnSection = (LinearLayout) this
				.findViewById(R.id.t_nipisifenqi);
		this.returnDivider = this.findViewById(R.id.v2);
		// The return-side divider and extra box also start hidden.
		this.returnDivider.setVisibility(View.GONE);
		this.returnExtraBox = (LinearLayout) this
				.findViewById(R.id.t_hangciyou3);
		this.returnExtraBox.setVisibility(View.GONE);
		this.departBox = (LinearLayout) this.findViewById(R.id.hangciyou1);
		this.returnBox = (LinearLayout) this.findViewById(R.id.hangciyou2);
		// totalPriceText must be bound before refreshPassengers runs, because that method writes
		// the total into it.
		this.totalPriceText = (TextView) this.findViewById(R.id.fan3);
		this.departSection = (LinearLayout) this.findViewById(R.id.h04);
		this.departSection
				.setOnClickListener(new OpenCustomerListListener(this));
		this.returnSectionTap = (LinearLayout) this.findViewById(R.id.t_h05);
		this.returnSectionTap.setOnClickListener(new OpenOrderListener(this));
		this.bookButton = (Button) this.findViewById(R.id.shuangengxuka00);
		this.bookButton.setOnClickListener(new BookFlightClickListener(this));
		// The outbound leg is always loaded. The return leg is loaded only for round trips, and
		// for one-way trips its box is hidden.
		initDepart();
		if (DallaLioApp.getInstance().settings.isOneWay()) {
			returnBox.setVisibility(View.GONE);
		} else {
			initReturn();
		}
		// Runs after the init calls so computeTotalPrice sees the fee calculators just stored in
		// settings.
		refreshPassengers();
		this.passengerAddButton = (Button) this.findViewById(R.id.dengjiren);
		this.passengerAddButton
				.setOnClickListener(new SelectDepartureSeatListener(this));
		this.returnSubmitButton = (Button) this
				.findViewById(2131296329);
		this.returnSubmitButton.setOnClickListener(new SeatSelectClickListener(
				this));
		this.passengerBox.setOnClickListener(new FirstPanelToggleListener(this));
		this.returnSection
				.setOnClickListener(new SecondPanelToggleListener(this));
	}

	/**
	 * These tasks and handlers are created with this activity when the instance is constructed,
	 * before onCreate binds any view.
	 */
	Runnable departRefreshTask = new OrderSubmitTask(this);

	Handler departHandler = new OrderSubmitHandler(this);

	Runnable returnRefreshTask = new OrderInfoTask(this);

	Handler returnHandler = new OrderInfoHandler(this);

}
