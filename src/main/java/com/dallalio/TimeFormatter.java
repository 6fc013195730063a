/*
 * Static date helpers: formatDuration renders the gap between two dates into a text template, and
 * parseTimestamp reads a 14-character yyyyMMddHHmmss stamp into a Date.
 */
package com.dallalio;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatter {
  public static String formatDuration(Date start, Date end, String joinText) {
    String result = "";

    if (start != null && end != null) {
      // Whole seconds between the dates; a negative gap, where end is before start, is clamped to
      // zero. If either date is null, the result is the empty string.
      long modValue = (end.getTime() - start.getTime()) / 1000;

      if (modValue < 0) {
        modValue = 0;
      }

      // Example: 90061 seconds gives day 1 and leaves 3661, then hour 1, min 1 and sec 1; with the
      // template dd天hh:mm:ss the result is 1天01:01:01.
      long day = (modValue / (3600 * 24));
      modValue = (modValue % (3600 * 24));
      long hour = (modValue / 3600);
      modValue = (modValue % 3600);

      long min = (modValue / 60);
      modValue = (modValue % 60);
      long sec = modValue;
      if (day > 0) {
        joinText = joinText.replace("dd", String.format("%d", day));

      } else {
        // With zero days only the exact text dd天 is removed, so a template that spells the day
        // part another way keeps its dd.
        joinText = joinText.replace("dd天", "");

      }
      result = joinText.replace("hh", String.format("%02d", hour))
          .replace("mm", String.format("%02d", min))
          .replace("ss",
              String.format("%02d", sec));
    }
    return result;

  }

  public static Date parseTimestamp(String timeStamp) {
    Date result = null;
    if (timeStamp != null && timeStamp.length() == 14) {
      SimpleDateFormat sdf = new SimpleDateFormat(
          "yyyyMMddHHmmss");
      // Set before parsing, so a ParseException leaves the current time as the result; null, or
      // any length other than 14, returns null.
      result = new Date();
      try {
        result = sdf.parse(timeStamp);

      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    return result;
  }
}
