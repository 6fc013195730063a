/*
 * Click listener for the close button that ends the sign-in history screen by calling finish on
 * its activity.
 */
package com.dallalio.signupmgr;

import android.view.View;

class SignUpCloseClickListener implements View.OnClickListener
{
    final SignUpMainActivity activity;
    SignUpCloseClickListener(SignUpMainActivity signUpMainActivity)
    {
        activity = signUpMainActivity;
    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
