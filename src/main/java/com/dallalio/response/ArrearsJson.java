/*
 * toJson reads one PayOrder from items by index and emits a body array holding a single object of
 * ten label and value pairs. esc is shared with FlowJson and ItemsJson for escaping.
 */
package com.dallalio.response;

import com.dallalio.bill.PayOrder;
import com.dallalio.bill.PaymentNotice;
import java.util.List;

/**
 * Renders one PayOrder as a JSON object whose labels are fixed in the code, with escaped
 * values.
 */
public class ArrearsJson {
  public PaymentNotice header;
  public List<PayOrder> items;

  /**
   * index must lie within items, or List.get throws IndexOutOfBoundsException, and a null items
   * throws NullPointerException. Each value goes through esc, so a null getter result is written
   * as the text null.
   */
  public String toJson(int index) {
    String listString = "{\"body\":[{";
    listString +=
        "\"流水号\"" + ":" + "\"" + esc(((PayOrder)items.get(index)).getOrderId()) + "\"" + ",";
    listString +=
        "\"用户号\"" + ":" + "\"" + esc(((PayOrder)items.get(index)).getUserName()) + "\"" + ",";
    listString +=
        "\"用户名称\"" + ":" + "\"" + esc(((PayOrder)items.get(index)).getMobile()) + "\"" + ",";
    listString +=
        "\"用水量\"" + ":" + "\"" + esc(((PayOrder)items.get(index)).getProductName()) + "\"" + ",";
    listString +=
        "\"抄表日期\"" + ":" + "\"" + esc(((PayOrder)items.get(index)).getPrice()) + "\"" + ",";
    listString +=
        "\"欠费月份\"" + ":" + "\"" + esc(((PayOrder)items.get(index)).getQuantity()) + "\"" + ",";
    listString +=
        "\"欠费金额\"" + ":" + "\"" + esc(((PayOrder)items.get(index)).getTotalFee()) + "\"" + ",";
    listString +=
        "\"节余金额\"" + ":" + "\"" + esc(((PayOrder)items.get(index)).getPayChannel()) + "\"" + ",";
    listString +=
        "\"滞纳金金额\"" + ":" + "\"" + esc(((PayOrder)items.get(index)).getOrderTime()) + "\"" + ",";
    listString +=
        "\"应缴金额\"" + ":" + "\"" + esc(((PayOrder)items.get(index)).getRemark()) + "\"" + ",";
    // 替换末尾的逗号。
    if (listString.endsWith(",")) {
      listString = listString.substring(0, listString.length() - 1);
    }
    listString += "}]}";
    return listString;
  }

  /**
   * Puts a backslash before each quote and backslash, and writes every character below 0x20 as a
   * backslash, the letter u and four lowercase hex digits; a newline, 0x0a, becomes u000a after
   * the backslash. All other characters, non-ASCII included, pass through. Null becomes the text
   * null through String.valueOf.
   */
  static String esc(Object value) {
    String s = String.valueOf(value);
    StringBuilder sb = new StringBuilder();
    for (char c : s.toCharArray()) {
      if (c == '"' || c == '\\') {
        sb.append('\\').append(c);
      } else if (c < 0x20) {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }
}
