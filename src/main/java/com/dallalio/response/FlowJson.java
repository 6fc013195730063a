/*
 * Two builders share one output shape, a body array holding a single object. rowJson writes eight
 * fixed labels from the TariffInfo at an index. groupJson writes each Item in the group at an
 * index as its own key and value pair. Both escape through ArrearsJson.esc and drop the trailing
 * comma before closing the object.
 */
package com.dallalio.response;

import com.dallalio.bill.Item;
import com.dallalio.bill.PaymentNotice;
import com.dallalio.bill.TariffInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds single-object JSON bodies for one row or one group of items, with escaped values.
 */
public class FlowJson {
  public PaymentNotice header;
  public List<TariffInfo> items;
  public ArrayList<ArrayList<Item>> groups;

  /**
   * index must be valid for items, or List.get throws; a null getter result is written as the text
   * null.
   */
  public String rowJson(int index) {
    String listString = "{\"body\":[{";
    listString +=
        "\"流水号\"" + ":" + "\"" + ArrearsJson.esc(((TariffInfo)items.get(index)).getSerialNo()) + "\"" + ",";
    listString +=
        "\"用户号\"" + ":" + "\"" + ArrearsJson.esc(((TariffInfo)items.get(index)).getUserNo()) + "\"" + ",";
    listString +=
        "\"用户名称\"" + ":" + "\"" + ArrearsJson.esc(((TariffInfo)items.get(index)).getUserName()) + "\"" + ",";
    listString +=
        "\"电费日期\"" + ":" + "\"" + ArrearsJson.esc(((TariffInfo)items.get(index)).getBillDate()) + "\"" + ",";
    listString +=
        "\"合计电量\"" + ":" + "\"" + ArrearsJson.esc(((TariffInfo)items.get(index)).getTotalUsage()) + "\"" + ",";
    listString +=
        "\"合计金额\"" + ":" + "\"" + ArrearsJson.esc(((TariffInfo)items.get(index)).getTotalAmount()) + "\"" + ",";
    listString +=
        "\"滞纳金金额\"" + ":" + "\"" + ArrearsJson.esc(((TariffInfo)items.get(index)).getLateFee()) + "\"" + ",";
    listString +=
        "\"账户余额\"" + ":" + "\"" + ArrearsJson.esc(((TariffInfo)items.get(index)).getBalance()) + "\"" + ",";
    // 替换末尾的逗号。
    if (listString.endsWith(",")) {
      listString = listString.substring(0, listString.length() - 1);
    }
    listString += "}]}";
    return listString;
  }

  /**
   * A group with one item whose key is a and value is b gives {"body":[{"a":"b"}]}, and an empty
   * group gives {"body":[{}]}. Duplicate keys are written twice, since nothing merges them, and an
   * index outside groups throws from get.
   */
  public String groupJson(int index) {
    ArrayList group = (ArrayList) groups.get(index);
    String listString = "{\"body\":[{";
    for (int i = 0; i < group.size(); i++) {
      listString +=
          "\"" + ArrearsJson.esc(((Item)group.get(i)).getItemKey()) + "\"" + ":" + "\"" + ArrearsJson.esc(((Item)group.get(i)).getItemValue()) + "\"" + ",";
    }
    // 替换末尾的逗号。
    if (listString.endsWith(",")) {
      listString = listString.substring(0, listString.length() - 1);
    }
    listString += "}]}";
    return listString;
  }
}
