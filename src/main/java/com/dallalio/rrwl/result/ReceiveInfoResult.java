/*
 * Holds ReceiveInfoParser output: the parsed header and a list of Category records.
 */
package com.dallalio.rrwl.result;

import com.dallalio.bill.PaymentNotice;

import java.util.ArrayList;

public class ReceiveInfoResult {
	public PaymentNotice header;
	public ArrayList receiveInfos;
}
