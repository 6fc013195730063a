/*
 * Handles the water bill query reply, the message with what 0 that WaterQueryTask uses. It closes
 * the progress dialog, then either reports an error or decodes and parses the reply into
 * activity.waterResult. A successful reply with bills fills the spinner and unlocks payment, while
 * any other outcome resets the form. The query button is re-enabled on every path for what 0, and
 * other what values are ignored.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.Logger;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.ZipStringDecoder;

class WaterInfoHandler extends Handler {
  final WaterActivity activity;

  WaterInfoHandler(WaterActivity activity) {
    this.activity = activity;
  }

  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        String message = (String) msg.obj;
        activity.progressDialog.dismiss();
        // A reply that begins with a minus sign is an error code, which NetErrorMessages turns
        // into the alert text.
        if (message.indexOf("-") == 0) {
          Logger.logByLevel("", "" + message);
          AlertDialog dialog = (new AlertDialog.Builder(activity))
              .setTitle("")
              .setMessage(
                  NetErrorMessages.errorCodeToMessage(message))
              .setPositiveButton(
                  "", null).show();
        } else {
          // Other replies are decoded with ZipStringDecoder before XML parsing. Header code "0"
          // means success; any other code shows the server message and clears the form.
          message = ZipStringDecoder.decode(message);
          activity.waterResult = XmlParsers.parseLimit(message);
          Logger.logByLevel("", "" + message);
          if (!activity.waterResult.header.getCode().equals("0")) {
            DialogHelper.showDialog(activity.context,
                "", activity.waterResult.header.getMessage(), "",
                null, null, null);
            activity.resetForm();
          } else {
            activity.showDetails(0);
            activity.buildBillTexts();
            // billTexts is read only after buildBillTexts runs; an empty list resets the form
            // instead of offering a payment.
            if (activity.billTexts.size() != 0) {
              activity.spinnerAdapter = new ArrayAdapter(
                  activity,
                  android.R.layout.simple_spinner_item,
                  activity.billTexts);
              activity.spinnerAdapter
                  .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
              activity.itemSpinner
                  .setAdapter(activity.spinnerAdapter);
              activity.itemSpinner.setEnabled(true);
              // Submit is enabled on this path, after a successful query that produced at least
              // one bill line.
              activity.submitButton.setEnabled(true);
              activity.submitButton
                  .setBackgroundResource(R.drawable.button_bg_inactive);
              activity.submitButton
                  .setTextColor(activity.resources
                      .getColorStateList(R.color.default_text_colour));
            } else {
              activity.resetForm();
            }
          }
        }
        // Runs after both branches, undoing the disable done by WaterSubmitListener when the query
        // started.
        activity.queryButton.setEnabled(true);
        break;
    }
  }
}
