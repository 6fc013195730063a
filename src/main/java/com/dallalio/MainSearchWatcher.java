/*
 * Filters the main game list as the search input changes, matching by prefix against each game's
 * user code and order number, then calls sortAndShowGames to redraw the result. The full list in
 * gameListResult is never modified; activity.games is either a fresh copy of it or a subset built
 * from it.
 */
package com.dallalio;

import android.text.Editable;
import android.text.TextWatcher;

import com.dallalio.bill.OrderInfo;

import java.util.ArrayList;

class MainSearchWatcher implements TextWatcher {

    final GameMainActivity activity;

    MainSearchWatcher(GameMainActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An empty input restores a fresh shallow copy of the full list.
        if (activity.searchInput.getText().toString().equals("")) {
            activity.games = (ArrayList<OrderInfo>) activity.gameListResult.games.clone();
        } else {
            // The shown list is cleared on the first match, or after the loop when nothing
            // matched.
            boolean isFirst = true;
            for (int idx = 0; idx < activity.gameListResult.games.size(); idx++) {
                // Only the user-code match ignores case, because the key and the code are both
                // lower-cased but the order number is compared as stored; for example, the key
                // "Ab" becomes "ab", which matches the code "ABC" but not the order number "Abc".
                String key = s.toString().toLowerCase();

                String code = activity.gameListResult.games.get(idx)
                        .getUserCodeUpper().toLowerCase();
                String py = activity.gameListResult.games.get(idx).getOrderNo();

                if (code.startsWith(key) && key.length() > 0) {
                    if (isFirst) {
                        activity.games.clear();
                        isFirst = false;
                    }
                    activity.games.add(activity.gameListResult.games.get(idx));
                }

                if (py.startsWith(key) && key.length() > 0) {
                    if (isFirst) {
                        activity.games.clear();
                        isFirst = false;
                    }
                    activity.games.add(activity.gameListResult.games.get(idx));
                }

            }
            if (isFirst) {
                activity.games.clear();
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
            }
        }
        // Sorting and display run on every change, including when the input is empty.
        activity.sortAndShowGames();
    }
}
