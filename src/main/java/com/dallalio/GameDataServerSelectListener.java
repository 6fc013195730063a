/*
 * Stores the selected region in regionList and fills the platform and server spinners. If the
 * region has its own choices, their types fill the platform spinner and isProcessing becomes true.
 * Otherwise isProcessing becomes false and the play-wide groups supply the platforms, with the
 * first group's items as the server list.
 */
package com.dallalio;

import android.view.View;
import android.widget.AdapterView;

import com.dallalio.model.Label;

import java.util.ArrayList;

class GameDataServerSelectListener implements AdapterView.OnItemSelectedListener {
    final GameDataActivity activity;

    GameDataServerSelectListener(GameDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        activity.regionList = activity.gameInfo.play.getBonusNumbers()
                .get(position);
        // Region-specific choices take priority over the play-wide groups.
        if (activity.regionList.getChoices().size() > 0) {
            ArrayList<String> types = new ArrayList<String>();
            for (int i = 0; i < activity.regionList.getChoices().size(); i++) {
                types.add(activity.regionList.getChoices().get(i).getType());
            }
            activity.isProcessing = true;
            activity.fillSpinner(activity.spinnerPlatform, types);
        } else {
            activity.isProcessing = false;
            // When there are no groups at all, both the platform and server rows are hidden
            // through their parent views.
            if (activity.gameInfo.play.getGroups().size() > 0) {
                ArrayList<String> platforms = new ArrayList<String>();
                for (int i = 0; i < activity.gameInfo.play.getGroups()
                        .size(); i++) {
                    platforms.add(activity.gameInfo.play.getGroups()
                            .get(i).getType());
                }
                // Only the first group's items seed the server list, matching the platform
                // spinner's first entry.
                ArrayList<Label> options = activity.gameInfo.play.getGroups()
                        .get(0).getItems();
                // optionList is cleared and refilled in place, and that same list object is then
                // given to fillSpinner for the server spinner.
                activity.optionList.clear();
                for (int i = 0; i < options.size(); i++) {
                    activity.optionList.add(options.get(i).getText());
                }
                activity.fillSpinner(activity.spinnerPlatform, platforms);
                activity.fillSpinner(activity.spinnerServer, activity.optionList);
            } else {
                ((View) activity.spinnerPlatform
                        .getParent()).setVisibility(View.GONE);
                ((View) activity.spinnerServer
                        .getParent()).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
