/*
 * Returns the tapped city from AirCitySelectActivity's list to the activity that launched it, as a
 * "City" string extra with RESULT_OK, and then closes the picker.
 */
package com.dallalio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dallalio.bill.BillDetail;

@SuppressWarnings({ "rawtypes", "unchecked" })
class CityClickListener implements AdapterView.OnItemClickListener {

	final AirCitySelectActivity activity;

	CityClickListener(final AirCitySelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView arg0, final View arg1, final int i, final long l) {
		final BillDetail city = (BillDetail) activity.cities.get(i);
		// The launching intent must carry a "Type" extra, because a missing one makes
		// getStringExtra return null and equals throw; values other than "Departure" and "Arrive"
		// leave the picker open.
		if (activity.getIntent().getStringExtra("Type").equals("Departure")) {
			final Bundle bundle = new Bundle();
			bundle.putString("City", city.getAccountNo());
			Intent intent;
			intent = new Intent();
			intent.putExtras(bundle);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
		if (activity.getIntent().getStringExtra("Type").equals("Arrive")) {
			final Bundle bundle = new Bundle();
			bundle.putString("City", city.getAccountNo());
			Intent intent;
			intent = new Intent();
			intent.putExtras(bundle);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
