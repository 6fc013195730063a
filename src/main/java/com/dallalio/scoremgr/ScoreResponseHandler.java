/*
 * Handles the reply to the score list request. It dismisses the progress dialog and ignores
 * replies that start with a minus sign; otherwise it decodes and parses the text into
 * controller.response. A non-zero result code shows the server message in a dialog. Code 0 stores
 * the scores, sorts them and switches between the empty view and the list.
 */
package com.dallalio.scoremgr;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.ZipStringDecoder;

class ScoreResponseHandler extends Handler
{
    final ScoreListController controller;
    ScoreResponseHandler(ScoreListController scoreListController)
    {
        controller = scoreListController;
    }

    @Override
    public void handleMessage(Message paramMessage)
    {
      // The dialog is dismissed first so it closes whatever the outcome of the reply.
      controller.progressDialog.dismiss();
      String responseData = (String) paramMessage.obj;
      if (responseData.indexOf("-") == 0)
      {
          // error response: nothing to show
      } 
      else
      {
          String notice = ZipStringDecoder.decode(responseData);
          controller.response = XmlParsers.parseNotice(notice);
          if(controller.response!=null)                     
          {
              String code =controller.response.header.getCode();
              // Only the exact code "0" counts as success.
              if(!code.equals("0"))
              {
                  DialogHelper.showDialog(controller.context, "提示", controller.response.header.getMessage(), "确定", null, null, null);
              }
              else
              {
                  //Get response.
                  controller.scores = controller.response.scores;
                  // Null and empty lists both show the empty view and hide the list and result
                  // views.
                  if(controller.scores == null || controller.scores.size() == 0)
                  {
                      controller.emptyView.setVisibility(View.VISIBLE);
                      controller.listView.setVisibility(View.GONE);
                      controller.resultView.setVisibility(View.GONE);
                  }
                  else
                  {
                      // Sorting in place before setItems means the adapter receives the list
                      // already ordered newest first.
                      controller.sortScores();
                      controller.emptyView.setVisibility(View.GONE);
                      controller.listView.setVisibility(View.VISIBLE);
                      controller.adapter.setItems(controller.scores);
                      controller.resultView.setVisibility(View.VISIBLE);
                  }
              }
          }
      }
    }
}
