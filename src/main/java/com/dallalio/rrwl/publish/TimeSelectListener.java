/*
 * Sets the owner's rate by parsing, as a float, the rateOptions entry at the selected spinner
 * position, and logs the position and the value.
 */
package com.dallalio.rrwl.publish;

import android.view.View;
import android.widget.AdapterView;

import com.dallalio.util.Logger;

class TimeSelectListener implements AdapterView.OnItemSelectedListener {
    final Publishingtasks owner;

    TimeSelectListener(Publishingtasks activity) {
        owner = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {

		// The position must be a valid index into rateOptions. An entry that is not a number
		// throws NumberFormatException.
		owner.rate = Float.parseFloat(Publishingtasks.rateOptions[position]);
        Logger.info("pos = " + position);
        Logger.info("mTimeList[position] = " + Publishingtasks.rateOptions[position]);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
