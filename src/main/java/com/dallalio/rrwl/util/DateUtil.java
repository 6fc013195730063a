/*
 * Parses "yyyy/MM/dd HH:mm:ss" timestamps, the pattern MapShopBuyGoodsActivity writes deadlines
 * in, and gives the hours between two of them rounded to one decimal.
 */
package com.dallalio.rrwl.util;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {
    // 以分钟为单位
    private static long MINUTE_MILLIS = 1000l * 60;
    // 以小时为单位
    private static long HOUR_MILLIS = 60 * MINUTE_MILLIS;
    // 以天为单位
    private static long DAY_MILLIS = 24 * HOUR_MILLIS;
    
    public static long parseDateTime(String dateString) {
        long milliseconds = 0L;
        // A null string, or text that fails to parse, yields 0 rather than an exception.
        if (dateString != null) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date date = null;
            try {
                date = dateFormat.parse(dateString);
            }
            catch (ParseException e) {
                e.printStackTrace();
            }
            
            if (date != null) {
                milliseconds = date.getTime();
            }
        }
        return milliseconds;
    }
    
    /**
     * Returns null when end is before start. A gap of 90 minutes gives 5,400,000 / 3,600,000 = 1.5
     * → "1.5", and 100 minutes gives 1.666… → "1.7" with half-up rounding. A string that fails to
     * parse counts as 0 ms.
     */
    public static String hoursBetween(String endDate,String startDate) {
        long s = parseDateTime(startDate);
        long e = parseDateTime(endDate);
        String result = null;
        if (e < s) {
            return null;
        }
        float distance = (float) (e - s) / HOUR_MILLIS;

        double n =new BigDecimal(distance) .setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
                
        
        result = n + "";
        return result;
    }
}
