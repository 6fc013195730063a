/*
 * The form body is "funCode=<code>&" followed by the params object's text; with funCode "pay" it
 * starts "funCode=pay&".
 */
package com.dallanex.creditcard.android;

/** 网关请求: 功能码加参数, 以表单形式提交. */
class ParamRequest {
	final String funCode;
	final Object params;

	ParamRequest(String funCode, Object params) {
		this.funCode = funCode;
		this.params = params;
	}

	String getBody() {
		StringBuffer buffer = new StringBuffer();
		ParamUtil.append(buffer, "funCode", funCode);
		return buffer.append(params).toString();
	}
}
