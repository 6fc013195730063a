/*
 * Classifies a phone number by its prefix into one of three carrier codes, or "0".
 */
package com.dallalio.util;

/**
 * 手机号码运营商判断："1"移动，"2"联通，"3"电信，"0"非手机号码
 */
public class NumberChecker {

	public static String getCarrierType(String number) {
		if (number == null || !number.matches("1\\d{10}")) {
			return "0";
		}
		String p3 = number.substring(0, 3);
		String p4 = number.substring(0, 4);
		// The first group that matches wins: "17051234567" fails the three-digit list but matches
		// "1705", giving "1".
		if (p3.matches("13[4-9]|147|15[012789]|178|18[23478]|198") || p4.matches("1705")) {
			return "1";
		}
		if (p3.matches("13[012]|145|15[56]|166|17[56]|18[56]") || p4.matches("170[789]")) {
			return "2";
		}
		if (p3.matches("133|149|153|17[37]|18[019]|199") || p4.matches("170[012]")) {
			return "3";
		}
		return "0";
	}
}
