/*
 * Both methods return the simple class name, e.g. "BankItem" for BankItem.class.
 */
package com.dallanex.creditcard.android;

/** 日志标识: 类名. */
class LogTags {

	static String of(Class cls) {
		return cls.getSimpleName();
	}

	static String getTag(Class cls) {
		return cls.getSimpleName();
	}
}
