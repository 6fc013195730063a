/*
 * Converts between "yyyy-MM-dd HH:mm:ss" text and epoch milliseconds, and formats milliseconds as
 * minute-precision text, with 0 acting as the "no value" marker both ways. Each call builds its
 * own SimpleDateFormat, so the methods share no formatter state.
 */
package com.dallalio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p/>
 * 日期格式化工具
 * <p/>
 */
public class DateUtils {
    private static long MILLIS_PER_MINUTE = 1000 * 60;
    private static long MILLIS_PER_HOUR = 60 * MILLIS_PER_MINUTE;
    /**
     * Built up from the minute: 60,000 ms per minute, 3,600,000 per hour, 86,400,000 per day.
     */
    private static long MILLIS_PER_DAY = 24 * MILLIS_PER_HOUR;

    /**
     * 将yyyy-MM-dd HH:mm:ss格式的字符串解析为毫秒
     *
     * @param dateTime 字符串
     * @return 毫秒，解析失败时为0
     */
    public static long parseDateTime(String dateTime) {
        long result = 0;

        if (dateTime != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date d = null;
            try {
                d = dateFormat.parse(dateTime);
            }
            catch (ParseException e) {
                // On a parse failure d stays null, so the method returns 0.
                e.printStackTrace();
            }

            if (d != null) {
                result = d.getTime();
            }
        }
        return result;
    }

    /**
     * 将毫秒格式化为yyyy-MM-dd HH:mm，0时返回空串
     *
     * @param dateTime dateTime
     * @return dateTime
     */
    public static String formatDateTime(long dateTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        // Seconds are dropped, and 0, including a failed parse, becomes "".
        return (dateTime == 0) ? "" : dateFormat.format(dateTime);
    }

}
