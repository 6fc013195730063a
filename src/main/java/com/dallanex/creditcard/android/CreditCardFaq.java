/*
 * Builds the fixed list of help entries once at class load. Each entry's name is shown in the help
 * list, and the tapped index picks the entry to display. The first two start with empty text until
 * setEntryTexts fills in the supported banks, which relies on them staying at indices 0 and 1.
 */
package com.dallanex.creditcard.android;

import java.util.ArrayList;
import java.util.List;

/** 帮助条目: 名称为标题, code 为内容, items[0] 为图片名. */
public class CreditCardFaq {
	public static final List entries = new ArrayList();

	static {
		add("支持的储蓄卡和信用卡", "", null);
		add("支持的其他银行", "", null);
		add("什么是CVV2？", "信用卡背面签名栏末尾的三位数字。", "ump_cvv2_tip");
		add("支付安全吗？", "卡号与密码只发往银行，本机不保存。", null);
	}

	private static void add(String name, String code, String image) {
		BankGroup group = new BankGroup();
		group.setName(name);
		group.setCode(code);
		group.setItems(image == null ? null : new String[] { image });
		entries.add(group);
	}

	/** 加载时写入所支持的银行名称. */
	public static void setEntryTexts(String cardBanks, String otherBanks) {
		((BankGroup) entries.get(0)).setCode(cardBanks);
		((BankGroup) entries.get(1)).setCode(otherBanks);
	}
}
