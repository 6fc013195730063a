/*
 * Plain holder for a bank's code and name, filled from bank element attributes in the gateway
 * reply; the code is later sent as the bank id.
 */
package com.dallanex.creditcard.android;

/** 银行: 编码与名称. */
public class BankItem {
	private String code;
	private String name;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "BankItem [code=" + code + ", name=" + name + "]";
	}
}
