/*
 * Filters AirCitySelectActivity's city list against the shared business cache on every text change
 * and then refreshes the list. An empty search box restores the full list. Otherwise the
 * activity's list is emptied and refilled with the cache entries that match.
 */
package com.dallalio;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.dallalio.bill.BillDetail;

import java.util.ArrayList;

class CityFilterWatcher implements TextWatcher {

	final AirCitySelectActivity activity;

	CityFilterWatcher(final AirCitySelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(final Editable s) {
	}

	@Override
	public void beforeTextChanged(final CharSequence s, final int start,
			final int count, final int after) {
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
		if (activity.searchInput.getText().toString().equals("")) {
			// clone gives a shallow copy, so later clear and add calls on cities leave the cache's
			// list intact, although the entries themselves are shared.
			activity.cities = (ArrayList<BillDetail>) DallaLioApp.getInstance().businessCache
					.clone();
		} else {
			activity.cities.clear();
			for (int i = 0; i < DallaLioApp.getInstance().businessCache.size(); i++) {
				String query = s.toString().toLowerCase();
				String sourceCode = ((BillDetail) DallaLioApp.getInstance().businessCache
						.get(i)).getFormattedAccountNo().toLowerCase();
				String sourceName = ((BillDetail) DallaLioApp.getInstance().businessCache
						.get(i)).getAccountNo();
				if (sourceName.contains("重")) {
					Log.i("QYD", "sourcePY = " + sourceCode);
				}
				String sourceLetter = ((BillDetail) DallaLioApp.getInstance().businessCache
						.get(i)).getAmount().toLowerCase();
				// The three tests are chained with else-if, so an entry is added only once even
				// when several match. Example: the query "Ab" becomes "ab". An entry whose
				// formatted account number is "abc" matches by prefix, and one whose amount text
				// is "xaby" matches by containment. The plain account number is compared by prefix
				// without lowering its case.
				if ((sourceCode.startsWith(query)) && (query.length() > 0)) {
					activity.cities
							.add((BillDetail) DallaLioApp.getInstance().businessCache
									.get(i));
				} else if ((sourceLetter != null) && (sourceLetter.length() > 0)
						&& (sourceLetter.contains(query)) && (query.length() > 0)) {
					activity.cities
							.add((BillDetail) DallaLioApp.getInstance().businessCache
									.get(i));
				} else if ((sourceName.startsWith(query))
						&& (query.length() > 0)) {
					activity.cities
							.add((BillDetail) DallaLioApp.getInstance().businessCache
									.get(i));
				}
			}
		}
		activity.refreshList();
	}
}
