/*
 * Filters the second-level game list as the search box changes. On each change it rebuilds
 * activity.games from the unfiltered gameRepository list and then refreshes the list view.
 */
package com.dallalio;

import android.text.Editable;
import android.text.TextWatcher;

import com.dallalio.bill.OrderInfo;

import java.util.ArrayList;

class GameListSearchWatcher implements TextWatcher {

    final GameSecondListActivity activity;

    GameListSearchWatcher(GameSecondListActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable s) {

    }

    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String key = activity.searchBox.getText().toString();
        if (key.equals("")) {
            // An empty key restores a fresh copy of the full list, so a later clear never touches
            // the repository.
            activity.games = (ArrayList<OrderInfo>) activity.gameRepository.games.clone();
        } else {
            activity.games.clear();
            for (int i = 0; i < activity.gameRepository.games.size(); i++) {
                // A game matches when its order number contains the key as typed, or when its
                // upper-case user code contains the key upper-cased; for example, "ab" matches the
                // code "XABY".
                if (activity.gameRepository.games.get(i).getOrderNo()
                        .indexOf(key) >= 0
                        || activity.gameRepository.games.get(i)
                        .getUserCodeUpper().indexOf(key.toUpperCase()) >= 0) {
                    activity.games.add(activity.gameRepository.games.get(i));
                }
            }
            // When nothing matches, the adapter is told that its data changed before
            // updateListView runs.
            if (activity.games.isEmpty() && activity.listAdapter != null) {
                activity.listAdapter.notifyDataSetChanged();
            }
        }
        activity.updateListView();
    }
}
