/*
 * Orders SmsData records by send date with the newest first, parsing "yyyy/MM/dd HH:mm:ss" strings
 * on each comparison; a pair in which either date is null compares as equal.
 */
package com.dallalio.smsmanager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

class SmsDateComparator implements Comparator {
	final SentSmsList     owner;
	SmsDateComparator(SentSmsList aOwner) {
		owner = aOwner;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		int result = 0;
		SmsData smsData1 = (SmsData) lhs;
		SmsData smsData2 = (SmsData) rhs;

		String smsDate1 = smsData1.getSendDate();
		String smsDate2 = smsData2.getSendDate();

		if (smsDate1 != null && smsDate2 != null) {

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
			Date d1 = null;
			try {
				d1 = sdf.parse(smsDate1);
			} catch (ParseException e) {

				e.printStackTrace();
			}

			Long l = d1.getTime();

			// falls back to the first date when the second one cannot be parsed
			Date d2 = d1;
			try {
				d2 = sdf.parse(smsDate2);
			} catch (ParseException e) {

				e.printStackTrace();
			}
			Long temp = d2.getTime();
			// Comparing the second time with the first reverses the natural order: for 10:00 and
			// 11:00 on the same day, 10:00 as lhs gives a positive result, so 11:00 sorts first.
			result = Long.valueOf(temp).compareTo(l);
		}
		return result;
	}
}
