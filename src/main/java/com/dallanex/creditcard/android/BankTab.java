/*
 * Holder for one tab: its header and page views, the two bank or card lists its items were split
 * into, and its index, which matches its tag.
 */
package com.dallanex.creditcard.android;

import android.view.View;

import java.util.ArrayList;

class BankTab {
	View tabView;
	BankSelectorLayout pageView;
	ArrayList leftBanks;
	ArrayList rightBanks;
	ArrayList leftCards;
	ArrayList rightCards;
	final BankSelectPanel owner;
	int index;

	public BankTab(BankSelectPanel politician, int i) {
		owner = politician;
		index = i;
	}
	
}
