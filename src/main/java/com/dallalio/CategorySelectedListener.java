/*
 * Reacts to a choice in the business-category spinner by looking up the OrderParams at the chosen
 * position. If its user id contains "T03", the suggestion container is shown and that id is kept
 * as phoneNumber; otherwise the container is hidden.
 */
package com.dallalio;

import android.view.View;
import android.widget.AdapterView;

import com.dallalio.request.OrderParams;

class CategorySelectedListener implements AdapterView.OnItemSelectedListener{
    final BillAddActivity activity;

    CategorySelectedListener(BillAddActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position,
                               long id) {
        // The position must index businessTypes, so that list must match the spinner's adapter.
        if (((OrderParams) activity.businessTypes.get(position)).getUserId().contains("T03")) {
            activity.suggestContainer.setVisibility(View.VISIBLE);
            activity.phoneNumber = ((OrderParams) activity.businessTypes.get(position))
                    .getUserId();
        } else {
            // phoneNumber is left as it was when the container is hidden.
            activity.suggestContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Losing the selection changes nothing; the container keeps its last visibility.
     */
    @Override
    public void onNothingSelected(AdapterView parent) {

    }
}
