/*
 * Public-field holder pairing a parsed header with one Record entry.
 */
package com.dallalio.rrwl.result;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.rrwl.model.Record;

public class UserInfoResult {
	public PaymentNotice header;
	public Record userInfo;
}
