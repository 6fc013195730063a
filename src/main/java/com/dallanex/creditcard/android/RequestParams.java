/*
 * Collects named request parameters in insertion order and renders them as a form-encoded string.
 * Setting the same parameter again replaces its value but keeps its first position.
 */
package com.dallanex.creditcard.android;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** 初始化请求参数. */
class RequestParams {
	private final LinkedHashMap params = new LinkedHashMap();

	void setMerchantId(String v) { params.put("merchantId", v); }
	void setOrderId(String v) { params.put("orderId", v); }
	void setVersion(String v) { params.put("version", v); }
	void setPlatform(String v) { params.put("platform", v); }
	void setTerminalNo(String v) { params.put("terminalNo", v); }
	void setDeviceId(String v) { params.put("deviceId", v); }
	void setAppVersion(String v) { params.put("appVersion", v); }
	void setChannel(String v) { params.put("channel", v); }
	void setPackageNo(String v) { params.put("packageNo", v); }
	void setSdkVersion(String v) { params.put("sdkVersion", v); }
	void setModel(String v) { params.put("model", v); }
	void setTerminalId(String v) { params.put("terminalId", v); }
	void setSessionKey(String v) { params.put("sessionKey", v); }
	void setUmpSeq(String v) { params.put("umpSeq", v); }
	void setUpopVer(String v) { params.put("upopVer", v); }

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			ParamUtil.append(buffer, (String) e.getKey(), (String) e.getValue());
		}
		// Drops the final '&' left by ParamUtil, so at least one parameter must be set;
		// setMerchantId("m1") then setOrderId("o 2") gives "merchantId=m1&orderId=o+2".
		buffer.deleteCharAt(buffer.length() - 1);
		return buffer.toString();
	}
}
