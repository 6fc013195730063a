/*
 * Caches the child views of one bill row, so BillListAdapter2 looks them up once per inflated row
 * and reuses them when the row is recycled.
 */
package com.dallalio;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

class ViewHolder2 {
    CheckBox checkBox;
    /**
     * Holds the number layout inside the row, not the whole row.
     */
    View rowView;
    TextView nameText;
    TextView numberText;
    EditText inputField;
    Spinner spinner;
    TextView hintText;
    TextView statusText;
    TextView valueText;
    TextView labelText;

    final BillListAdapter2 adapter;

    ViewHolder2(BillListAdapter2 adapter) {
        this.adapter = adapter;
    }
}
