/*
 * Orders ScoreRecord objects by their date strings, newest first, when
 * ScoreListController.sortScores calls Collections.sort. Each date is parsed with the pattern
 * yyyy/MM/dd HH:mm:ss into epoch milliseconds, and the two values are compared in reverse.
 */
package com.dallalio.scoremgr;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

/**
 * Comparator Class whcih is used by Collections to sort the scoreRecords.
 */
class ScoreDateComparator implements Comparator
{
    final ScoreListController controller;
    ScoreDateComparator(ScoreListController scoreListController)
    {
        controller = scoreListController;
    }
    
    @Override
    public int compare(Object obj1, Object obj2)
    {
      final ScoreRecord record1 = (ScoreRecord) obj1;
      final ScoreRecord record2 = (ScoreRecord) obj2;
      
      String date1 = record1.getDate();
      String date2 = record2.getDate();

      // A missing date on either side makes the pair compare as equal, so the stable sort leaves
      // those two records in their existing order.
      if ((date1 == null) || (date2 == null))
        return 0;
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
      
    
      // Comparing l2 to l1 reverses the natural order. With l1 = 1000 and l2 = 2000 the result is
      // positive, so the older record1 sorts after record2.
      return Long.valueOf(l2).compareTo(l1);
    }
}
