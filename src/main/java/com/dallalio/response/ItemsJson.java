package com.dallalio.response;

import com.dallalio.bill.Item;
import com.dallalio.bill.PaymentNotice;
import java.util.List;

public class ItemsJson {
  public PaymentNotice header;
  public List<Item> items;

  /**
   * Builds the JSON by concatenation with escaped keys and values. Null items gives "", and an
   * empty list gives {"body":[{}]}.
   */
  public String toJson() {
    if (items != null) {
      String listString = "{\"body\":[{";
      for (int i = 0; i < items.size(); i++) {
        listString += "\"" + ArrearsJson.esc(((Item)items.get(i)).getItemKey()) + "\"";
        listString += ":" + "\"" +ArrearsJson.esc(((Item)items.get(i)).getItemValue()) + "\"";
        listString += ",";
      }
      // 替换末尾的逗号。
      if (listString.endsWith(",")) {
        listString = listString.substring(0, listString.length() - 1);
      }
      listString += "}]}";
      return listString;
    } else {
      return "";
    }
  }
}
