/*
 * When a group is picked in the first spinner, this chooses that group from either the region
 * choices or the game's play groups, depending on isProcessing. It then rebuilds the shared option
 * list from the group's labels and refills the server spinner. OptionSelectedListener later
 * matches picks against the same group.
 */
package com.dallalio;

import android.view.View;
import android.widget.AdapterView;

import com.dallalio.model.BetGroup;
import com.dallalio.model.Label;

import java.util.ArrayList;

class GameSelectedListener implements AdapterView.OnItemSelectedListener {
    final GameDataActivity activity;

    GameSelectedListener(GameDataActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        if (this.activity.isProcessing) {
            // pos must be a valid index into whichever list filled this spinner.
            this.activity.categoryList = (BetGroup) this.activity.regionList.getChoices().get(pos);
        } else {
            this.activity.categoryList = (BetGroup) this.activity.gameInfo.play.getGroups().get(pos);
        }
        // The list is cleared first so that labels from the previous group do not remain.
        this.activity.optionList.clear();
        ArrayList<Label> items = this.activity.categoryList.getItems();
        for (int i = 0; i < items.size(); i++) {
            this.activity.optionList.add(((Label) items.get(i)).getText());
        }
        this.activity.fillSpinner(this.activity.spinnerServer, this.activity.optionList);
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
