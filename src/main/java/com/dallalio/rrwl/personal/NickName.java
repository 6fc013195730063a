package com.dallalio.rrwl.personal;

import com.dallalio.bill.FullBillRecord;

/** The nickname (dealer name) of the personal info, edited and sent to the server. */
public class NickName extends InfoEditActivity {
	/**
	 * The screen title.
	 */
	String title() {
		return "昵称";
	}

	/**
	 * Kept in the record's unit price, which the save sends as the dealer name.
	 */
	String value(FullBillRecord user) {
		return user.getUnitPrice();
	}

	void store(FullBillRecord user, String value) {
		user.setUnitPrice(value);
	}
}
