/*
 * Strips a server reply down to base64 characters and decodes them into bytes.
 */
package com.dallalio.util;

/**
 * base64解码：服务器应答以"#end#\r\n"结尾，遇到'='或'#'即停止，忽略其它非base64字符
 */
public class Base64Decoder {

	public static byte[] decode(String text) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '=' || c == '#') {
				break;
			}
			if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9') || c == '+' || c == '/') {
				sb.append(c);
			}
		}
		// Padding is cut off, and this decoder accepts that: four kept characters give three
		// bytes, three give two.
		return java.util.Base64.getDecoder().decode(sb.toString());
	}
}
