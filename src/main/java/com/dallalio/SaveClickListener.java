/*
 * Validates the bill form and then submits each chosen bill on its own thread. detailInfos is
 * reset to one "1" placeholder per bill, and a loading dialog that cannot be cancelled is shown.
 * Each row of billContainer supplies a checkbox, a spinner and a text input. Rows that are enabled
 * and checked start a BillSubmitTask with their bill, item info, derived id and index. Every other
 * row's slot is set to "0". CheckResultHandler treats the round as done once no "1" is left.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.dallalio.bill.BillQuery;

class SaveClickListener implements View.OnClickListener{
    final BillNewMainActivity activity;

    SaveClickListener(BillNewMainActivity activity)
    {
        this.activity=activity;
    }


    @Override
    public void onClick(View v) {

        if (activity.isInputValid()) {


            // Results from an earlier round are cleared so each slot starts pending again.
            activity.detailInfos.clear();

            // Row i of billContainer is matched to bills[i], itemInfos[i] and detailInfos[i], so
            // the child count must not exceed the bill count.
            for (int k = 0; k < activity.billList.bills.size(); k++) {
                activity.detailInfos.add("1");
            }


            // The last two arguments make the dialog indeterminate and not cancellable, so it
            // stays up until the results are in.
            activity.loadingDialog = ProgressDialog.show(activity, "", "", true, false);
            int count = activity.billContainer.getChildCount();
            for (int i = 0; i < count; i++) {
                LinearLayout temp = (LinearLayout) activity.billContainer.getChildAt(i);
                CheckBox box = (CheckBox) temp.findViewById(R.id.bill_checkbox);
                Spinner spinner = (Spinner) temp.findViewById(R.id.spinner);
                EditText input = (EditText) temp.findViewById(R.id.input);
                String contractIdOrInstId = "";
                if (spinner.getVisibility() == View.VISIBLE) {

                    String spinnerText = spinner.getSelectedItem().toString();
                    contractIdOrInstId = spinnerText.substring(0, spinnerText.indexOf(""));
                }
                // When both are visible, the typed input replaces the spinner value.
                if (input.getVisibility() == View.VISIBLE) {
                    contractIdOrInstId = input.getText().toString();
                }

                // Both enabled and checked are required, so a disabled row is never sent even if
                // it is checked.
                if (box.isEnabled() && box.isChecked()) {
                    BillQuery bill = activity.billList.bills.get(i);
                    Object info = activity.itemInfos.get(i);

                    BillSubmitTask getChannelCode = new BillSubmitTask(this, bill, info, contractIdOrInstId, spinner, i);
                    new Thread(getChannelCode).start();
                } else {
                    // "0" marks a slot that needs no reply, so the completion check does not wait
                    // for it.
                    activity.detailInfos.set(i, "0");
                }

            }
        } else {
            // Invalid input only shows a dialog; no request is made and detailInfos is untouched.
            AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("")
                    .setMessage("").setPositiveButton("", null).show();
        }
    }

}
