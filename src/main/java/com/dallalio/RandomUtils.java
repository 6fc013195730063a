/*
 * Static helpers that parse digits, count combinations, draw random integers without repeats, read
 * asset text and format a timestamp string. Each random helper fills a list with the candidate
 * numbers and removes one random index per draw, so no value comes back twice and a draw count
 * larger than the pool stops once the pool is empty.
 */
package com.dallalio;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RandomUtils
{
  /**
   * Returns the first run of digits anywhere in the string, so "ab12c34" gives 12 and "-7" gives
   * 7; null or no digits gives 0, and a run too large for an int makes parseInt throw
   * NumberFormatException.
   */
  public static int parseLeadingInt(String paramString)
  {
    int i = 0;
    if (paramString != null)
    {
      Matcher localMatcher = Pattern.compile("\\d+").matcher(paramString);
      if (localMatcher.find()) {
        i = Integer.parseInt(localMatcher.group());
      }
    }
    return i;
  }
  
  public static long combinations(int n, int r)
  {
    long l;
    // Non-positive arguments, or r greater than n, give 0; n equal to r gives 1 because the loop
    // below does not run.
    if ((n <= 0) || (r <= 0) || (n < r))
    {
      l = 0L;
      return l;
    }
    int i = Math.max(n, r);
    int j = Math.min(n, r);
    l = 1L;
    // Binomial coefficient built up one factor at a time so each division is exact
    for (int k = j + 1; k <= i; k++) {
      // For C(5,2): k=3 gives 3, k=4 gives 3*4/2=6, and k=5 gives 6*5/3=10.
      l = l * k / (k - j);
    }
    return l;
  }
  
  /**
   * Draws up to paramInt2 distinct numbers from 0..paramInt1 when paramBoolean is true, or from
   * 1..paramInt1 otherwise, and joins them with paramString; a null separator joins them with
   * nothing between. For example, (3, 2, ",", false) can give "3,1".
   */
  public static String randomJoined(int paramInt1, int paramInt2, String paramString, boolean paramBoolean)
  {
    if ((paramInt1 < 2) || (paramInt2 < 1)) {
      return null;
    }
    ArrayList localArrayList = new ArrayList();
    int i;
    if (paramBoolean) {
      i = 0;
    } else {
      i = 1;
    }
    for (; i <= paramInt1; i++) {
      localArrayList.add(Integer.valueOf(i));
    }
    StringBuilder localStringBuilder = new StringBuilder();
    Random localRandom = new Random();
    int j = 0;
    for (;;)
    {
      if ((localArrayList.size() <= 0) || (j >= paramInt2)) {
        break;
      }
      j++;
      int k = ((Integer)localArrayList.remove(Math.abs(localRandom.nextInt()) % localArrayList.size())).intValue();
      if ((localStringBuilder.length() > 0) && (paramString != null)) {
        localStringBuilder.append(paramString);
      }
      localStringBuilder.append(String.format("%d", new Object[] { Integer.valueOf(k) }));
    }
    return localStringBuilder.toString();
  }
  
  /**
   * Reads the named asset line by line and ends each line with "\n", even a last line that had
   * none; any IOException empties the buffer, so the result is "" and never a partial read.
   */
  public static String readAssetText(Resources paramResources, String paramString)
  {
    AssetManager localAssetManager = paramResources.getAssets();
    StringBuffer localStringBuffer = new StringBuffer();
    try
    {
      InputStream localInputStream = localAssetManager.open(paramString);
      System.out.println("available:" + localInputStream.available());
      InputStreamReader localInputStreamReader = new InputStreamReader(localInputStream);
      BufferedReader localBufferedReader = new BufferedReader(localInputStreamReader);
      for (;;)
      {
        String str = localBufferedReader.readLine();
        if (str == null) {
          break;
        }
        localStringBuffer.append(str + "\n");
      }
    }
    catch (IOException localIOException)
    {
      localStringBuffer.setLength(0);
    }
    return localStringBuffer.toString();
  }
  
  /**
   * Returns up to paramInt3 distinct values from paramInt1..paramInt2 inclusive in random order:
   * null when the range is reversed, and an empty list when paramInt3 is zero or negative.
   */
  public static ArrayList randomIntList(int paramInt1, int paramInt2, int paramInt3)
  {
    if (paramInt1 > paramInt2) {
      return null;
    }
    ArrayList localArrayList2 = new ArrayList();
    for (; paramInt1 <= paramInt2; paramInt1++) {
      localArrayList2.add(Integer.valueOf(paramInt1));
    }
    ArrayList localArrayList1 = new ArrayList();
    Random localRandom = new Random();
    int i = 0;
    for (;;)
    {
      if ((localArrayList2.size() <= 0) || (i >= paramInt3)) {
        break;
      }
      i++;
      localArrayList1.add(Integer.valueOf(((Integer)localArrayList2.remove(Math.abs(localRandom.nextInt()) % localArrayList2.size())).intValue()));
    }
    return localArrayList1;
  }
  
  /**
   * Works on a copy, so the caller's list is untouched; it picks min(size, paramInt) elements
   * without repeats, and every element must be an Integer or the cast throws.
   */
  public static List pickRandom(List paramList, int paramInt)
  {
    if ((paramInt <= 0) || (paramList == null) || (paramList.size() == 0)) {
      return null;
    }
    int i = Math.min(paramList.size(), paramInt);
    List localObject = new ArrayList();
    ArrayList localArrayList = new ArrayList();
    localArrayList.addAll(paramList);
    for (int j = 0; j < i; j++) {
      localObject.add(Integer.valueOf(((Integer)localArrayList.remove((int)(Math.random() * localArrayList.size()))).intValue()));
    }
    return localObject;
  }
  
  /**
   * Splits a 14-character string into groups of 4-2-2 2:2:2, so "12345678901234" becomes
   * "1234-56-78 90:12:34"; null or any other length gives "", and the characters are not checked.
   */
  public static String formatDateTime(String paramString)
  {
    if ((paramString != null) && (paramString.length() == 14)) {
      return String.format("%s-%s-%s %s:%s:%s", new Object[] { paramString.substring(0, 4), paramString.substring(4, 6), paramString.substring(6, 8), paramString.substring(8, 10), paramString.substring(10, 12), paramString.substring(12, 14) });
    }
    return "";
  }
  
  /**
   * Draws paramInt2 distinct values from 1..paramInt1, returning null when paramInt1 is below 2 or
   * paramInt2 is below 1.
   */
  public static ArrayList randomPermutation(int paramInt1, int paramInt2)
  {
    if ((paramInt1 < 2) || (paramInt2 < 1)) {
      return null;
    }
    ArrayList localArrayList2 = new ArrayList();
    for (int i = 1; i <= paramInt1; i++) {
      localArrayList2.add(Integer.valueOf(i));
    }
    // When paramInt2 reaches paramInt1 the whole pool is returned in ascending order, not
    // shuffled, so (3, 5) gives [1, 2, 3].
    if (paramInt1 <= paramInt2) {
      return localArrayList2;
    }
    ArrayList localArrayList1 = new ArrayList();
    Random localRandom = new Random();
    int j = 0;
    for (;;)
    {
      if ((localArrayList2.size() <= 0) || (j >= paramInt2)) {
        break;
      }
      j++;
      localArrayList1.add(Integer.valueOf(((Integer)localArrayList2.remove(Math.abs(localRandom.nextInt()) % localArrayList2.size())).intValue()));
    }
    return localArrayList1;
  }
  
  /**
   * Returns a uniformly chosen value from paramInt1..paramInt2 inclusive, so (3, 5) picks from [3,
   * 4, 5]; an equal or reversed range returns paramInt1 unchanged.
   */
  public static int randomInRange(int paramInt1, int paramInt2)
  {
    if ((paramInt1 == paramInt2) || (paramInt1 > paramInt2)) {
      return paramInt1;
    }
    ArrayList localArrayList = new ArrayList();
    for (; paramInt1 <= paramInt2; paramInt1++) {
      localArrayList.add(Integer.valueOf(paramInt1));
    }
    paramInt1 = ((Integer)localArrayList.remove(Math.abs(new Random().nextInt()) % localArrayList.size())).intValue();
    return paramInt1;
  }
}
