package com.dallalio;

import com.dallalio.bill.BillDetail;

import java.util.Comparator;

public class ItemCodeComparator implements Comparator {
  public int compareItems(BillDetail o1, BillDetail o2) {
    if (o1.getSortKey().equals("@") || o2.getSortKey().equals("#")) {
      return -1;
    } else if (o1.getSortKey().equals("#") || o2.getSortKey().equals("@")) {
      return 1;
    } else {
      return o1.getSortKey().compareTo(o2.getSortKey());
    }
  }

  @Override
  public int compare(Object o1, Object o2) {
    return compareItems((BillDetail) o1, (BillDetail) o2);
  }
}
