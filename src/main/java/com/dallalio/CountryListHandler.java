/*
 * Turns the reply to a country query into the list and spinner contents of CountryActivity on the
 * main thread. For what 0 it dismisses the progress dialog, then either maps a "-" error code to a
 * message or decodes and parses the reply into activity.countryInfo. A header code of "0" rebuilds
 * the list rows and spinner entries from the parsed items and enables or disables the confirm
 * button by whether any spinner entries were found; any other code shows the server message and
 * clears the inputs. Every what-0 path ends by re-enabling nextButton.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.SimpleAdapter;

import com.dallalio.commonviews.DialogHelper;
import com.dallalio.bill.Item;
import com.dallalio.parse.XmlParsers;
import com.dallalio.util.NetErrorMessages;
import com.dallalio.util.Logger;
import com.dallalio.util.ZipStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class CountryListHandler
  extends Handler
{
  final CountryActivity activity;
  
  CountryListHandler(CountryActivity paramCountryActivity)
  {
    this.activity = paramCountryActivity;
  }
  
  @Override
  public void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    case 0:
    {
      String str1 = (String)paramMessage.obj;
      // Dismissed before the reply is inspected, so the progress dialog closes on error and
      // success alike.
      this.activity.progressDialog.dismiss();
      // A leading "-" marks an error code instead of a response body
      if (str1.indexOf("-") == 0)
      {
        Logger.logByLevel("", "" + str1);
        new AlertDialog.Builder(this.activity).setTitle("").setMessage(NetErrorMessages.errorCodeToMessage(str1)).setPositiveButton("", null).show();
      }
      else
      {
        String str2 = ZipStringDecoder.decode(str1);
        this.activity.countryInfo = XmlParsers.parseTransfer(str2);
        Logger.logByLevel("", "" + str2);
        if (this.activity.countryInfo.header.getCode().equals("0"))
        {
          // Both lists are replaced rather than appended to, so rows from an earlier query never
          // carry over.
          this.activity.provinceList = new ArrayList();
          this.activity.cityList = new ArrayList();
          // Each item is routed by its key: the "prod_isp" and "prod_province" values are also
          // copied into selectedProvince and selectedCity, every item not keyed "prod_content"
          // becomes a list row, and every "prod_content" value becomes a spinner entry. For
          // example, items (prod_isp, A), (prod_content, X), (prod_content, Y) give one row and
          // the spinner entries X and Y.
          for (int i = 0; i < this.activity.countryInfo.items.size(); i++)
          {
            if (((Item)this.activity.countryInfo.items.get(i)).getItemKey().equals("prod_isp")) {
              this.activity.selectedProvince = ((Item)this.activity.countryInfo.items.get(i)).getItemValue();
            }
            if (((Item)this.activity.countryInfo.items.get(i)).getItemKey().equals("prod_province")) {
              this.activity.selectedCity = ((Item)this.activity.countryInfo.items.get(i)).getItemValue();
            }
            if (!((Item)this.activity.countryInfo.items.get(i)).getItemKey().equals("prod_content"))
            {
              HashMap localHashMap = new HashMap();
              localHashMap.put("text", ((Item)this.activity.countryInfo.items.get(i)).getItemKey());
              localHashMap.put("temp", ((Item)this.activity.countryInfo.items.get(i)).getItemValue());
              this.activity.provinceList.add(localHashMap);
            }
            else
            {
              this.activity.cityList.add(((Item)this.activity.countryInfo.items.get(i)).getItemValue());
            }
          }
          // The "text" and "temp" values of each row map are bound, in that order, to the two view
          // ids given.
          this.activity.provinceAdapter = new SimpleAdapter(this.activity.getApplicationContext(), this.activity.provinceList, 2130903111, new String[] { "text", "temp" }, new int[] { 2131296417, 2131296626 });
          this.activity.resultListView.setAdapter(this.activity.provinceAdapter);
          // Confirm is enabled only when at least one "prod_content" entry was found.
          if (this.activity.cityList.size() != 0)
          {
            CountryActivity localCountryActivity = this.activity;
            Context localContext = this.activity;
            List localList = this.activity.cityList;
            localCountryActivity.cityAdapter = new ArrayAdapter(localContext, 17367048, localList);
            this.activity.cityAdapter.setDropDownViewResource(17367049);
            this.activity.regionSpinner.setAdapter(this.activity.cityAdapter);
            this.activity.regionSpinner.setEnabled(true);
            this.activity.confirmButton.setEnabled(true);
            this.activity.confirmButton.setBackgroundResource(2130837577);
            this.activity.confirmButton.setTextColor(this.activity.resources.getColorStateList(2131099649));
          }
          else
          {
            this.activity.cityList.clear();
            this.activity.cityAdapter = new ArrayAdapter(this.activity, 17367048, this.activity.cityList);
            this.activity.regionSpinner.setAdapter(this.activity.cityAdapter);
            this.activity.confirmButton.setEnabled(false);
            this.activity.confirmButton.setBackgroundResource(R.drawable.button_disabled_selector);
            this.activity.confirmButton.setTextColor(this.activity.resources.getColorStateList(R.color.white_text_color));
          }
        }
        else
        {
          Logger.logByLevel("", "" + this.activity.countryInfo.header.getMessage());
          DialogHelper.showDialog(this.activity.context, "", this.activity.countryInfo.header.getMessage(), "", null, null, null);
          // On a non-"0" code the lists and adapters are not rebuilt here.
          this.activity.clearInputs();
        }
      }
      this.activity.nextButton.setEnabled(true);
      break;
    }
    default:
      break;
    }
  }
}
