/*
 * Submit listener for the passenger entry screen: it reads the passenger type, name input, ID type
 * and ID number. When validateInput passes, it stores them as one FourValueBean in the app-wide
 * passenger list and finishes with RESULT_OK.
 */
package com.dallalio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dallalio.request.FourValueBean;

class FlightCustomerSubmitListener implements View.OnClickListener {
    final FlightCustomerActivity flightCustomerActivity;

    FlightCustomerSubmitListener(FlightCustomerActivity flightCustomerActivity) {
        this.flightCustomerActivity = flightCustomerActivity;
    }

    @SuppressWarnings("unused")
    public void onClick(View v) {
        String kind = "";
        String iDNum = "";
        String iDType = "";
        kind = flightCustomerActivity.passengerTypeSpinner.getSelectedItem()
                .toString();
        iDNum = flightCustomerActivity.nameInput.getText().toString();
        iDType = flightCustomerActivity.idTypeSpinner.getSelectedItem()
                .toString();
        String IDNo = flightCustomerActivity.idNumberInput.getText().toString();
        // Values are read before validation but used only if it passes; on failure this listener
        // changes nothing and the screen stays open.
        if (flightCustomerActivity.validateInput()) {
            FourValueBean apc = new FourValueBean();
            apc.setFirstValue(kind);
            apc.setSecondValue(iDNum);
            apc.setThirdValue(iDType);
            apc.setFourthValue(IDNo);

            // The list lives in DallaLioApp's shared settings, so the entry outlasts this
            // activity; the result intent itself carries no data.
            DallaLioApp.getInstance().settings.passengers.add(apc);
            Intent i = new Intent();

            flightCustomerActivity.setResult(Activity.RESULT_OK, i);
            flightCustomerActivity.finish();
        }
    }
}
