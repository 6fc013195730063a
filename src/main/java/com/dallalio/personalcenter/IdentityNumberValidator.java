/*
 * Checks a 15- or 18-character identity number and reports the first rule that fails as an int
 * code. validate runs the checks in a fixed order: empty, length, characters, month and day
 * against a leap-year table, and, for 18-character numbers, the weighted mod-11 check character.
 * The later checks parse substrings with Integer.parseInt, so they depend on the length and digit
 * checks having passed first.
 */
package com.dallalio.personalcenter;

public class IdentityNumberValidator {
	/**
	 * Result codes returned by validate; 0 means every check passed.
	 */
	private static int codeEmpty = 1;
	private static int codeFormat = 2;
	private static int codeChecksum = 3;
	private static int codeDate = 4;
	private static int codeMismatch = 5;

	private String idNumber = null;
	private String[] checkCodes = { "", "", "", "", "", "" };
	private int errorCode = 0;

	public IdentityNumberValidator(String idNumber) {
		// The number is stored trimmed, so surrounding spaces don't affect the length tests; a
		// null argument throws NullPointerException here.
		this.idNumber = idNumber.trim();
	}

	private boolean isValidLength() {
		return is15Digit() || is18Digit();
	}

	private boolean isValidDate() {
		int maxDays[] = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
		int lpdMaxDays[] = { 31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
		int month;
		int day;
		boolean isYes = false;
		// The month and day are read at offsets 8 to 12 in 15-character numbers and at 10 to 14 in
		// 18-character ones, right after the year.
		if (is15Digit()) {
			month = Integer.parseInt(idNumber.substring(8, 10));
		} else {
			month = Integer.parseInt(idNumber.substring(10, 12));
		}
		if (is15Digit()) {
			day = Integer.parseInt(idNumber.substring(10, 12));
		} else {
			day = Integer.parseInt(idNumber.substring(12, 14));
		}
		// A month outside 1..12 fails before the table is indexed, and the day must be from 1 to
		// the table value; for example, month 02 with day 29 passes only in a leap year.
		if (month <= 12 && month > 0) {
			if (isLeapYear()) {
				if (day <= lpdMaxDays[month - 1] && day > 0) {
					isYes = true;
				}
			} else {
				if (day <= maxDays[month - 1] && day > 0) {
					isYes = true;
				}
			}
		}
		return isYes;
	}

	private String computeCheckCode() {
		if (!isValidLength()) {
			return "";
		}
		String tempIdNumber, intercalate;
		tempIdNumber = "";
		if (is18Digit()) {
			tempIdNumber = idNumber;

		} else {
			// A 15-character number gets 19 inserted after its first six characters, which gives
			// the 17 digits to weight and matches the century assumed in isLeapYear.
			intercalate = "19";
			tempIdNumber = idNumber.substring(0, 6) + intercalate
					+ idNumber.substring(6);
		}
		String fixCheck[] = { "1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2" };
		int fixWeights[] = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
		int weightSum = 0;
		for (int i = 0; i < 17; i++) {
			weightSum += Integer.parseInt(tempIdNumber.substring(i, i + 1))
					* fixWeights[i];
		}
		// The weighted sum mod 11 indexes fixCheck; for example, a sum of 35 gives 35 % 11 = 2,
		// which yields the check character X.
		return fixCheck[weightSum % 11];
	}

	private boolean isDigitsValid() {
		if (!isValidLength()) {
			return false;
		}

		boolean fifteenDigit = true;
		boolean eighteenDigit = true;
		byte[] numStar = idNumber.getBytes();
		int i;
		// 15位数字
		if (is15Digit()) {
			for (i = 0; i < numStar.length; i++) {
				if (numStar[i] < '0' || numStar[i] > '9') {
					fifteenDigit = false;
					break;
				}
			}
			return fifteenDigit;
		}
		// 18位号码 0-16位数字，最后一位验证码可以为数字或字母X
		if (is18Digit()) {
			for (i = 0; i < numStar.length; i++) {
				if (numStar[i] < '0' || numStar[i] > '9') {
					// Only position 17 may be a non-digit, and only an uppercase X; a lowercase x
					// fails this check.
					if (i != 17 || numStar[i] != 'X') {
						eighteenDigit = false;
						break;
					}
				}
			}
			return eighteenDigit;
		}
		return false;
	}

	private boolean isLeapYear() {
		int year;
		String yearTemp;
		if (is15Digit()) {
			// For 15-character numbers the year is the two digits at offsets 6 to 8 prefixed with
			// 19; otherwise it is the four digits at offsets 6 to 10.
			yearTemp = "19" + idNumber.substring(6, 8);
			year = Integer.parseInt(yearTemp);
		} else {
			yearTemp = idNumber.substring(6, 10);
			year = Integer.parseInt(yearTemp);
		}
		if ((year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)) {
			return true;
		}
		return false;
	}

	public void setNumber(String number) {
		this.idNumber = number;
	}

	public boolean isEmpty() {
		if (idNumber == null || idNumber.trim().length() <= 0) {
			return true;
		}
		return false;
	}

	public int getLength() {
		return isEmpty() ? 0 : idNumber.length();
	}

	public boolean is15Digit() {
		return getLength() == 15;

	}

	public boolean is18Digit() {
		return getLength() == 18;

	}

	public String getCheckCode() {
		if (!isValidLength()) {
			return "";
		}
		if (getLength() == 18) {
			return idNumber.substring(17);
		}
		return computeCheckCode();
	}

	public int validate() {
		if (isEmpty()) {
			errorCode = codeEmpty;
			return errorCode;
		} else if (!isValidLength()) {
			errorCode = codeFormat;
			return errorCode;
		} else if (!isDigitsValid()) {
			errorCode = codeChecksum;
			return errorCode;
		} else if (!isValidDate()) {
			errorCode = codeDate;
			return errorCode;
		} else if (is18Digit()) {
			// Compares the number's own last character with the value computed from its first 17
			// digits.
			if (!getCheckCode().equals(computeCheckCode())) {
				errorCode = codeMismatch;
				return errorCode;
			}
		}
		return 0;
	}
}
