/*
 * Wraps the pay-type list from the init reply: getBankInfos hands back that same list, which is
 * null when the reply had none.
 */
package com.dallanex.creditcard.android;

import java.util.ArrayList;

/** 初始化应答中的支付方式(银行列表)与历史卡. */
class BankManager {
	private final ArrayList bankInfos;

	BankManager(ParsedResponse orderInfo) {
		bankInfos = orderInfo.getBankListInfos();
	}

	ArrayList getBankInfos() {
		return bankInfos;
	}

	/** 网关不返回历史卡. */
	ArrayList getCardInfos() {
		return new ArrayList();
	}
}
