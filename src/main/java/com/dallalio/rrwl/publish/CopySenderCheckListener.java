/*
 * Ties a check box to the receiver fields. When it is checked, the contact's name, phone and
 * address are copied into the three receiver edit boxes, and the item list's selection is cleared.
 * When it is unchecked, those boxes are emptied.
 */
package com.dallalio.rrwl.publish;

import android.widget.CompoundButton;

class CopySenderCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PublishingtasksActivity owner;

    CopySenderCheckListener(PublishingtasksActivity activity) {
        owner = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
			owner.goodsCostEdit.setText(owner.contactNameEdit.getText());
			owner.serviceFeeEdit.setText(owner.contactPhoneEdit.getText());
			owner.taskNoteEdit.setText(owner.contactAddressEdit.getText());

            // Each length comes from the source field, which matches the copied text, so every
            // cursor lands at the end.
            owner.goodsCostEdit.setSelection(owner.contactNameEdit.getText().length());
            owner.serviceFeeEdit.setSelection(owner.contactPhoneEdit.getText().length());
            owner.taskNoteEdit.setSelection(owner.contactAddressEdit.getText().length());
            // -1 marks no list entry as selected, because the fields now hold the contact's data
            // rather than an item's.
            owner.itemAdapter.setSelectedPosition(-1);
		}
        else {
			owner.goodsCostEdit.setText("");
            owner.serviceFeeEdit.setText("");
            owner.taskNoteEdit.setText("");
        }
    }
}
