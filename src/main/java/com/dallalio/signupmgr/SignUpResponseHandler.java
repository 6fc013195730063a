/*
 * Handles the reply to the sign-in history request. It dismisses the progress dialog and logs
 * replies that start with a minus sign. Otherwise it decodes the text and parses it into a
 * DoubleListHolder of dates and scores. A non-zero result code is logged and shown in a dialog.
 * Code 0 with at least one entry turns the two lists into row maps, sorts them and binds them to
 * the activity's ListView.
 */
package com.dallalio.signupmgr;

import android.os.Handler;
import android.os.Message;
import android.widget.SimpleAdapter;

import com.dallalio.R;
import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.response.DoubleListHolder;
import com.dallalio.util.Logger;
import com.dallalio.util.ZipStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SignUpResponseHandler extends Handler
{
    final SignUpMainActivity activity;
    SignUpResponseHandler(SignUpMainActivity signUpMainActivity)
    {
        activity = signUpMainActivity;
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
      activity.progressDialog.dismiss();
      String responseData = (String) paramMessage.obj;

      if (responseData.indexOf("-") == 0)
      {
          Logger.logByLevel("", "" + responseData);
      } 
      else
      {
          String norice = ZipStringDecoder.decode(responseData);
          DoubleListHolder h = XmlParsers.parseReceipt(norice);
          Logger.logByLevel("", "" + norice);
          if(h == null)
          {
              Logger.logByLevel("", "");
          }
          else
          {
              String code = h.header.getCode();
              if(!code.equals("0"))
              {
                  Logger.logByLevel("", "" + h.header.getMessage());
                  DialogHelper.showDialog(activity.context, "", h.header.getMessage(), "", null, null, null);
                  
              }
              else
              {
                  // An empty or null list leaves the ListView as it was.
                  if(h.list!=null && h.list.size()>0)
                  {
                       List data = new ArrayList();
                       // Entry i of list is the date and entry i of secondList is the score, so
                       // secondList needs at least as many entries as list.
                       for(int i = 0; i < h.list.size(); i++)
                       {
                           Map map = new HashMap();
                           map.put("date", h.list.get(i));
                           // Scores get a plus sign, so "10" is shown as "+10".
                           map.put("score", "+"+(String) h.secondList.get(i));
                           data.add(map);
                       }
                       activity.sortByDate(data);
                       // The key array and the id array are matched by position: "date" fills
                       // dateView and "score" fills scoreView.
                       SimpleAdapter simpleAdapter = new SimpleAdapter(activity.context, data, R.layout.sign_history_item,
                               new String[]
                               { "date", "score" }, new int[]
                               { R.id.dateView, R.id.scoreView });
                       activity.listView.setAdapter(simpleAdapter);
                       return;
                  }
              }
          }
      }
    }
}
