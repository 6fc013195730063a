/*
 * Holds GoodsParser output: the parsed header and the goods group.
 */
package com.dallalio.rrwl.result;

import com.dallalio.bill.PaymentNotice;
import com.dallalio.rrwl.model.ItemGroup;

public class GoodsResult {
	public PaymentNotice header;
	public ItemGroup goodsList;
}
