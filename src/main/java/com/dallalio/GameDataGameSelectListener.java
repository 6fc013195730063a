/*
 * Stores the chosen game item, loads the matching card group's amounts into the amount spinner and
 * fills the denomination spinner. It also sets the isCanceled flag, which
 * GameDataItemSelectListener reads to know which list a denomination position indexes. When the
 * flag is true it uses the item's own entries, and when false it uses the play-wide pools.
 */
package com.dallalio;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class GameDataGameSelectListener implements AdapterView.OnItemSelectedListener {
    final GameDataActivity activity;

    GameDataGameSelectListener(GameDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        activity.gameItem = activity.gameInfo.play.getSelections()
                .get(position);
        String key = activity.gameItem.getTitle();
        // Every number group whose name equals the item's title is applied. If several match, the
        // last one wins; if none match, cardGroup keeps its earlier value.
        for (int i = 0; i < activity.gameInfo.play.getNumbers().size(); i++) {
            if (key.equals(activity.gameInfo.play.getNumbers().get(i).getName())) {
                activity.cardGroup = activity.gameInfo.play.getNumbers().get(i);
                activity.fillSpinner(activity.spinnerAmount,
                        activity.cardGroup.getNumbers());
            }
        }
        // Item-specific entries take priority over the play-wide pools.
        if (activity.gameItem.getItems().size() > 0) {
            ArrayList<String> denomination = new ArrayList<String>();
            for (int i = 0; i < activity.gameItem.getItems().size(); i++) {
                denomination.add(activity.gameItem.getItems().get(i).getValue());
            }
            activity.isCanceled = true;
            activity.fillSpinner(activity.spinnerDenomination, denomination);
        } else {
            activity.isCanceled = false;
            // When neither the item nor the play has entries, the denomination row, the spinner's
            // parent view, is hidden.
            if (activity.gameInfo.play.getPools().size() > 0) {
                ArrayList<String> denomination = new ArrayList<String>();
                for (int i = 0; i < activity.gameInfo.play.getPools().size(); i++) {
                    denomination.add(activity.gameInfo.play.getPools().get(i).getValue());
                }
                activity.fillSpinner(activity.spinnerDenomination, denomination);
            } else {
                ((View) activity.spinnerDenomination.getParent()).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
