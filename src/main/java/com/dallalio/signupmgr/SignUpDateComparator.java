/*
 * Orders the row maps built by SignUpResponseHandler by their "date" entry, newest first. Each
 * date string is parsed with the pattern yyyy/MM/dd HH:mm:ss, and the epoch milliseconds are
 * compared in reverse.
 */
package com.dallalio.signupmgr;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Map;

class SignUpDateComparator implements Comparator
{
    final SignUpMainActivity activity;
    SignUpDateComparator(SignUpMainActivity signUpMainActivity)
    {
        activity = signUpMainActivity;
    }

    @Override
    public int compare(Object obj1, Object obj2)
    {
         Map map1 = (Map)obj1;
         Map map2 = (Map)obj2;
         
        String date1 = (String) map1.get("date");
        String date2 = (String) map2.get("date");
        
        // A missing date on either side counts as equal.
        if ((date1 == null) || (date2 == null))
        {
          return 0;
        }
        
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        
        Date parseDate = null;
        try
        {
            parseDate = format.parse(date1);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        
        Long l1 = parseDate.getTime();
        long l2 = 0;
        try
        {
            parseDate = format.parse(date2);
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        l2 = parseDate.getTime();

        // Comparing l2 to l1 gives descending order. With l1 = 1000 and l2 = 2000 the result is
        // positive, placing the first map after the second.
        return Long.valueOf(l2).compareTo(l1);
    }
}
