/*
 * Stores the chosen category position and reloads the subcategories for it. The spinner's
 * positions match the order of the owner's category list.
 */
package com.dallalio.rrwl.publish;

import android.view.View;
import android.widget.AdapterView;

class TypeSelectListener implements AdapterView.OnItemSelectedListener {
    final Publishingtasks owner;

    TypeSelectListener(Publishingtasks activity) {
        owner = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
		owner.selectedCategoryIndex = position;
		owner.loadSubCategories(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
