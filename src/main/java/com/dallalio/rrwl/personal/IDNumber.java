package com.dallalio.rrwl.personal;

import com.dallalio.bill.FullBillRecord;

/** The identity card number of the personal info, edited and sent to the server. */
public class IDNumber extends InfoEditActivity {
	String title() {
		return "身份证号码";
	}

	/**
	 * Kept in the record's trade number, which the save sends as the certify number.
	 */
	String value(FullBillRecord user) {
		return user.getTradeNo();
	}

	void store(FullBillRecord user, String value) {
		user.setTradeNo(value);
	}
}
