/*
 * Handles a tap on the service grid. It stores the tapped position as the activity's actionCode
 * and sends a logged-out user to LoginActivity. For a logged-in user it reads the ServiceItem at
 * that position from the grid's adapter and sets the app-wide timeout. It then starts the activity
 * that matches the item's key. The lottery key also passes a Bundle of arguments to HallActivity.
 */
package com.dallalio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.dallalio.activity.HallActivity;
import com.dallalio.bluetooth.PrintMainActivity;
import com.dallalio.qrcodescan.activitys.QRCodeScanMainActivity;
import com.dallalio.request.ServiceItem;
import com.dallalio.rrwl.homepage.MapViewActivity;

/**
 * Opens the screen that belongs to the tapped service item.
 */
class ServiceItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;

	ServiceItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position,
							long id) {

		// The position is stored before the login check, so it is kept even when the user is first
		// sent to log in.
		activity.actionCode = position;

		DallaLioApp application = DallaLioApp.getInstance();
		if (!application.isLoggedIn()) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
			return;
		}

		// Items are read from the adapter that backs the grid, so the position points into the
		// same list the user sees.
		Adapter adapter = (Adapter) parent.getAdapter();

		ServiceItem item = (ServiceItem) adapter.getItem(position);
		// timeoutMillis is a static field, so setting it here to 30000 affects the whole app. It
		// is set on every tap by a logged-in user, whatever the key.
		DallaLioApp.timeoutMillis = 30000;

		// Each key has its own if statement with no else, but the keys are distinct strings, so at
		// most one screen is started. A key that matches none of them starts nothing.
		if (item.getKey().equals("add")) {
			Intent intent = new Intent(activity, BusiManagerActivity.class);

			activity.startActivity(intent);

		}

		if (item.getKey().equals("mobile")) {
			Intent intent = new Intent(activity, MobileActivity.class);
			activity.startActivity(intent);

		}
		if (item.getKey().equals("unicom")) {
			Intent intent = new Intent(activity, UnicomActivity.class);
			activity.startActivity(intent);
		}

		if (item.getKey().equals("telecom")) {
			Intent intent = new Intent(activity, TelecomActivity.class);
			activity.startActivity(intent);
		}
		if (item.getKey().equals("country")) {
			Intent intent = new Intent(activity, CountryActivity.class);
			activity.startActivity(intent);
		}
		if (item.getKey().equals("electricity")) {
			Intent intent = new Intent(activity, ElectricityActivity.class);
			activity.startActivity(intent);
		}
		if (item.getKey().equals("water")) {
			Intent intent = new Intent(activity, WaterActivity.class);
			activity.startActivity(intent);
		}
		if (item.getKey().equals("gas")) {
			Intent intent = new Intent(activity, GasActivity.class);
			activity.startActivity(intent);
		}
		if (item.getKey().equals("television")) {
			Intent intent = new Intent(activity, TelevisionActivity.class);
			activity.startActivity(intent);
		}
		if (item.getKey().equals("ctt")) {
			Intent intent = new Intent(activity, CTTActivity.class);
			activity.startActivity(intent);
		}
		if (item.getKey().equals("bill")) {
			Intent intent = new Intent(activity, BillYiJianHomePageActivity.class);
			activity.startActivity(intent);
		}

		if (item.getKey().equals("rrwl")) {
			Intent intent = new Intent(activity, MapViewActivity.class);
			activity.startActivity(intent);
		}

		if (item.getKey().equals("game")) {
			Intent intent = new Intent(activity, GameMainActivity.class);
			activity.startActivity(intent);
		}

		if (item.getKey().equals("air")) {
			Intent intent = new Intent(activity, FlightMainActivity.class);
			activity.startActivity(intent);
		}

		if (item.getKey().equals("print")) {
			Intent intent = new Intent(activity, PrintMainActivity.class);
			activity.startActivity(intent);
		}

		if (item.getKey().equals("qrscan")) {
			Intent intent = new Intent(activity, QRCodeScanMainActivity.class);
			activity.startActivity(intent);
		}

		// Only the user id in this bundle is read from the user info; every other entry is a fixed
		// string.
		if (item.getKey().equals("lottery")) {

			Bundle bundle = new Bundle();

			bundle.putString("acctid_outcall", "");
			bundle.putString("userid", application.getUserInfo().getUserId());
			bundle.putString("command_id", "");
			bundle.putString("in_mode_code", "");
			bundle.putString("trade_id", "");
			bundle.putString("userdata", "");
			bundle.putString("sign", "");

			bundle.putString("userName", "");

			bundle.putString("", "30");
			// The bundle is attached to the intent as extras, so HallActivity reads these keys
			// from its starting intent.
			Intent intent = new Intent(activity, HallActivity.class);
			intent.putExtras(bundle);

			activity.startActivity(intent);
		}

	}

}
