/*
 * Stores a verification code and token through setters only, and nothing in this class reads them
 * back.
 */
package com.dallalio.bill;

public class VerifyCode {
	private String verifyCode;
	private String verifyToken;

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
	
	public void setVerifyToken(String verifyToken) {
		this.verifyToken = verifyToken;
	}
}
