/*
 * Turns the game form reply into the dynamic input screen of the point-card input activity.
 * Message 0 carries the string posted by GameFormLoadTask. A leading '-' marks a network error
 * code; any other text is decoded and parsed into betEntry and cardForm. One row is built for each
 * contact entry, and its contactTel value chooses an edit box, a read-only label pair or a
 * drop-down. Each input widget is tagged with the contact's address so that PaymentSubmitTask and
 * SpinnerSelectListener can find it later.
 */
package com.dallalio;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.dallalio.bill.Account;

class GameInputLoadHandler extends Handler {

    final GamePointCardInputActivity activity;

    GameInputLoadHandler(GamePointCardInputActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 0:
                // The progress dialog is dismissed before any branch, so it closes on every
                // outcome of message 0.
                activity.loadingDialog.dismiss();
                String loadResult = (String) msg.obj;
                // Error codes are told apart from payloads only by a '-' at index 0, so a reply
                // such as "-1" goes to NetErrorMessages and is never decoded. The screen closes
                // once the dialog is confirmed.
                if (loadResult.indexOf("-") == 0) {
                    new AlertDialog.Builder(activity)
                            .setTitle("错误")
                            .setMessage(
                                    com.dallalio.util.NetErrorMessages
                                            .errorCodeToMessage(loadResult))
                            .setPositiveButton("确定",
                                    new ExitOnErrorListener(GameInputLoadHandler.this)).show();

                    break;
                }
                // The payload is decoded once, and the same text feeds both parsers below.
                String unzip = com.dallalio.util.ZipStringDecoder.decode(loadResult);

                activity.betEntry = com.dallalio.parse.XmlParsers
                        .parseTicket(unzip);
                activity.cardForm = com.dallalio.parse.XmlParsers.parseStatus(unzip);
                // A header code other than "0" is a server-side rejection. Its own message is
                // shown before any row is built, and the screen closes when the dialog is
                // confirmed.
                if (!activity.cardForm.header.getCode().equals("0")) {
                    new AlertDialog.Builder(activity)
                            .setTitle("错误")
                            .setMessage(activity.cardForm.header.getMessage())
                            .setPositiveButton("确定",
                                    new ExitOnFailListener(GameInputLoadHandler.this)).show();
                    break;
                }

                // Called only once the form is known to be valid, and before any description text
                // or row is filled from cardForm.
                activity.initCardData();
                // PaymentSubmitTask reads the trade id and user name back from these two text
                // views, using them as the game id and the unit price.
                activity.descText2
                        .setText(activity.cardForm.orderInfo.getTradeId());
                activity.descText3
                        .setText(activity.cardForm.orderInfo.getUserName());
                // Each contact yields at most one kind of row, chosen by comparing contactTel with
                // "edit", "text" or "select"; a contact with any other value adds only the
                // divider.
                for (int i = 0; i < activity.cardForm.contacts.size(); i++) {
                    if (activity.cardForm.contacts.get(i).getContactTel()
                            .equals("edit")) {
                        LinearLayout linear = GamePointCardInputActivity.addRowTo(activity, 
                                activity.dynamicContent, activity);
                        activity.addLabel(
                                linear,
                                activity,
                                activity.cardForm.contacts.get(i)
                                        .getContactName());
                        EditText editText = activity.addEditText(linear, activity);
                        String addr = activity.cardForm.contacts.get(i)
                                .getContactAddress();
                        // The tag is the contact address, which PaymentSubmitTask uses as the key
                        // to pair this box with its contact when it builds the fee string.
                        editText.setTag(addr);
                        activity.inputViews.add(editText);

                    }
                    if (activity.cardForm.contacts.get(i).getContactTel()
                            .equals("text")) {
                        LinearLayout linear = GamePointCardInputActivity.addRowTo(activity, 
                                activity.dynamicContent, activity);
                        activity.addLabel(
                                linear,
                                activity,
                                activity.cardForm.contacts.get(i)
                                        .getContactName());
                        // A "text" row shows the name and the address as two labels side by side
                        // and collects no input.
                        activity.addLabel(
                                linear,
                                activity,
                                activity.cardForm.contacts.get(i)
                                        .getContactAddress());
                    }
                    if (activity.cardForm.contacts.get(i).getContactTel()
                            .equals("select")) {
                        LinearLayout linear = GamePointCardInputActivity.addRowTo(activity, 
                                activity.dynamicContent, activity);
                        activity.addLabel(
                                linear,
                                activity,
                                activity.cardForm.contacts.get(i)
                                        .getContactName());
                        Spinner spinner = activity.addSpinner(linear, activity);
                        String addr = activity.cardForm.contacts.get(i)
                                .getContactAddress();
                        // The spinner is filled here only when hasValue(addr) is false, with every
                        // account whose currency equals this contact's address; otherwise it gets
                        // no adapter at this point.
                        if (!activity.hasValue(addr)) {
                            ArrayAdapter<Account> adapter =
                                    new ArrayAdapter<Account>(activity,
                                            android.R.layout.simple_spinner_item);
                            for (int j = 0; j < activity.cardForm.accounts.size(); j++) {
                                if (activity.cardForm.accounts.get(j).getCurrency()
                                        .equals(activity.cardForm.contacts.get(i)
                                                .getContactAddress())) {
                                    adapter.add(activity.cardForm.accounts
                                            .get(j));
                                }
                            }
                            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinner.setAdapter(adapter);
                        }

                        // The address tag lets SpinnerSelectListener find this spinner when a
                        // parent choice changes, and lets PaymentSubmitTask read its selection.
                        spinner.setTag(addr);
                        activity.spinners.add(spinner);
                    }
                    // A divider follows every contact, whatever its kind.
                    activity.addDivider(activity.dynamicContent, activity);
                }

                // bind
                activity.bindSpinnerListeners();

                break;

            default:
                break;
        }
    }
}
