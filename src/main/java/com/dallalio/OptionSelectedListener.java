/*
 * When an entry is picked in the option spinner, this stores its text in optionHolder. It then
 * looks in the current group for the label with that text and stores that label's code. If several
 * labels share the text, the last match's code is kept; if none match, the code from the previous
 * pick stays.
 */
package com.dallalio;

import android.view.View;
import android.widget.AdapterView;

import com.dallalio.model.Label;

import java.util.ArrayList;

class OptionSelectedListener implements AdapterView.OnItemSelectedListener {
    final GameDataActivity activity;

    OptionSelectedListener(GameDataActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        this.activity.optionHolder.setText((String) this.activity.optionList.get(pos));
        ArrayList<Label> items = this.activity.categoryList.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (((Label) items.get(i)).getText().equals(this.activity.optionList.get(pos))) {
                this.activity.optionHolder.setCode(((Label) items.get(i)).getCode());
            }
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
