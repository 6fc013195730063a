/*
 * Holds TaskParser output: the parsed header and a list of ItemDetail tasks.
 */
package com.dallalio.rrwl.result;

import com.dallalio.bill.PaymentNotice;

import java.util.ArrayList;

public class TaskResult {
	public PaymentNotice header;
	public ArrayList tasks;
}
