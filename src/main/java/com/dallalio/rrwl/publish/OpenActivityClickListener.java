/*
 * Copies the form into the task data. Only if validation passes does it start
 * PublishingtasksActivity for a result, with request code 2 and editMode passed as the "flag"
 * extra.
 */
package com.dallalio.rrwl.publish;

import android.content.Intent;
import android.view.View;

class OpenActivityClickListener implements View.OnClickListener {
    final Publishingtasks owner;

    OpenActivityClickListener(Publishingtasks activity) {
        owner = activity;
    }

    @Override
    public void onClick(View v) {
		Intent intent = new Intent(owner, PublishingtasksActivity.class);
		intent.putExtra("flag", Publishingtasks.editMode);
        owner.fillTaskData();

        if(owner.validateInputs()) {
            owner.startActivityForResult(intent, 2);
        }
    }
}
