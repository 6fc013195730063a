/*
 * Comparator for OrderInfo keyed on getUserNameUpper. compare casts both arguments and delegates
 * to compareSections, so passing any other type throws ClassCastException.
 */
package com.dallalio;

import com.dallalio.bill.OrderInfo;

import java.util.Comparator;

/**
 * "@" 排在最前，"#" 排在最后，其余按字母顺序
 * 
 */
public class GameNameComparator implements Comparator
{
	public int compareSections(OrderInfo orderInfo1, OrderInfo orderInfo2)
	{
		if (orderInfo1.getUserNameUpper().equals(orderInfo2.getUserNameUpper()))
			return 0;
		// For example, "@" vs "B" and "B" vs "#" both give -1, while the equality test above keeps
		// "@" vs "@" at 0.
		if (orderInfo1.getUserNameUpper().equals("@") || orderInfo2.getUserNameUpper().equals("#"))
			return -1;
		if (orderInfo1.getUserNameUpper().equals("#") || orderInfo2.getUserNameUpper().equals("@"))
			return 1;
		else
			return orderInfo1.getUserNameUpper().compareTo(orderInfo2.getUserNameUpper());
	}

	public int compare(Object obj, Object obj1)
	{
		return compareSections((OrderInfo) obj, (OrderInfo) obj1);
	}
}
