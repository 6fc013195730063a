/*
 * Handles the category reply, message code 0, for the publishing form. It closes the spinner and
 * rejects replies starting with "-". A reply that parses with header code "0" fills the category
 * spinner and stores the file list. It then loads the subcategories for position 0 and, in edit
 * mode, fills the form from the existing order. A reply that fails to parse, or has any other
 * code, leaves the form unchanged and shows nothing.
 */
package com.dallalio.rrwl.publish;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;

import com.dallalio.rrwl.parser.ResponseParser;
import com.dallalio.rrwl.result.ShopMenuFileResult;
import com.dallalio.util.Logger;
import com.dallalio.util.ZipStringDecoder;

import java.util.ArrayList;

class PublishingTypeHandler extends Handler {
    final Publishingtasks owner;

    PublishingTypeHandler(Publishingtasks activity) {
        owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
		if(msg.what==0) {
        	if (owner.loadingDialog != null) {
                owner.loadingDialog.dismiss();
            }

            String returnMessage = (String) msg.obj;
            if (returnMessage.indexOf("-") == 0) {
                new AlertDialog.Builder(owner.context).setTitle("")
			    .setMessage("").setPositiveButton("确定", null).show();
            } else {
            	ShopMenuFileResult result = ResponseParser.parseUserData(ZipStringDecoder.decode(returnMessage));
				if(result != null && result.header.getCode().equals("0")) {
					owner.categories = result.menus;
	            	// When menus is null the spinner is left as it was, but the file list and
	            	// subcategories still load.
	            	if(owner.categories != null) {
			        	owner.categoryNames = new ArrayList<String>(); 
			        	for(int i = 0;i < owner.categories.size();i++) {
			        		// There is one name per category, in the same order, so a spinner
			        		// position is also an index into categories.
			        		owner.categoryNames.add(owner.categories.get(i).getCode()); 
			        	}
			        	Logger.info("firstType--> size = "+owner.categoryNames.size());

			        	owner.categoryAdapter = new ArrayAdapter<String>(owner.context, android.R.layout.simple_spinner_item, owner.categoryNames);
			        	owner.categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			        	owner.categorySpinner.setAdapter(owner.categoryAdapter);
	            	}

	            	owner.categoryItems = result.files;
	            	// Position 0 matches the spinner's initial selection, and TypeSelectListener
	            	// reloads the subcategories when the user picks another category.
	            	owner.loadSubCategories(0);

                // The order is filled in only after the category and subcategory data are in
                // place.
                if(Publishingtasks.editMode) {
                    owner.fillFromOrder();
                }
				}
            }
        }
    }
}
