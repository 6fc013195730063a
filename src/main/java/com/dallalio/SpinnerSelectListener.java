/*
 * Keeps dependent drop-downs on the point-card input screen in step with a parent choice. When a
 * spinner it is bound to selects an Account, every tracked spinner is checked in turn. Each one
 * for which hasChildItems reports entries under the selected account id gets a newly built
 * adapter.
 */
package com.dallalio;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dallalio.bill.Account;

class SpinnerSelectListener implements AdapterView.OnItemSelectedListener {

    final GamePointCardInputActivity activity;

    SpinnerSelectListener(GamePointCardInputActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        Spinner spin = (Spinner) parent;
        Account account = (Account) spin.getSelectedItem();

        for (int j = 0; j < activity.spinners.size(); j++) {
            String addr = activity.spinners.get(j).getTag().toString();

            // refill dependent spinners with the items belonging to the selected one
            boolean exists = GamePointCardInputActivity.hasChildItems(activity, addr, account.getAccountId());
            if (exists) {
                ArrayAdapter<Account> adapter = new ArrayAdapter<>(
                        activity, android.R.layout.simple_spinner_item);
                for (int i = 0; i < activity.cardForm.accounts.size(); i++) {
                    // Accounts with a null balance are skipped, so the balance comparison below
                    // never sees null.
                    if (activity.cardForm.accounts.get(i).getBalance() != null) {

                        // An account is kept when its currency equals the dependent spinner's tag
                        // and its balance equals the selected account's id; for example, selecting
                        // id "10" fills a spinner tagged "x" with the accounts whose currency is
                        // "x" and whose balance is "10".
                        if (activity.cardForm.accounts.get(i).getCurrency()
                                .equals(addr)) {
                            if (activity.cardForm.accounts.get(i).getBalance()
                                    .equals(account.getAccountId())) {
                                adapter.add(activity.cardForm.accounts.get(i));
                            }
                        }
                    }
                }
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Replacing the adapter discards the spinner's earlier items and its current
                // choice.
                activity.spinners.get(j).setAdapter(adapter);
            }

        }
    }

    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
