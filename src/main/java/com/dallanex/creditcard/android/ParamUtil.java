/*
 * Builds form-encoded request text one pair at a time.
 */
package com.dallanex.creditcard.android;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** 拼装 key=value& 形式的请求参数. */
class ParamUtil {

	/**
	 * Encodes only the value, treats null as empty and always adds '&': ("a", "x y") gives
	 * "a=x+y&".
	 */
	static void append(StringBuffer buffer, String key, String value) {
		try {
			buffer.append(key).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8")).append('&');
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
