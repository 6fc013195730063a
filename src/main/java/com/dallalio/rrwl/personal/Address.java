package com.dallalio.rrwl.personal;

import com.dallalio.bill.FullBillRecord;

/** The address of the personal info, edited and sent to the server. */
public class Address extends InfoEditActivity {
	/**
	 * The screen title.
	 */
	String title() {
		return "地址";
	}

	/**
	 * Read from the record's address, which the save sends as the dealer address.
	 */
	String value(FullBillRecord user) {
		return user.getAddress();
	}

	void store(FullBillRecord user, String value) {
		user.setValidDate(value);
	}
}
