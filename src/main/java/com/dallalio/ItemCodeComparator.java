/*
 * Orders BillDetail items by their pay time text: "@" sorts before everything, "#" after
 * everything, and other values compare lexically.
 */
package com.dallalio;

import com.dallalio.bill.BillDetail;

import java.util.Comparator;

public class ItemCodeComparator implements Comparator {
  public int compareItems(BillDetail o1, BillDetail o2) {
    if (o1.getPayTime().equals(o2.getPayTime())) {
      return 0;
    }
    // Example: "@" against "20" gives -1, and "#" against "20" gives 1; equal values already
    // returned 0, so "@" against "@" never reaches here.
    if (o1.getPayTime().equals("@") || o2.getPayTime().equals("#")) {
      return -1;
    } else if (o1.getPayTime().equals("#") || o2.getPayTime().equals("@")) {
      return 1;
    } else {
      return o1.getPayTime().compareTo(o2.getPayTime());
    }
  }

  @Override
  public int compare(Object o1, Object o2) {
    // Raw Comparator entry point; an element that is not a BillDetail fails the cast with
    // ClassCastException.
    return compareItems((BillDetail) o1, (BillDetail) o2);
  }
}
