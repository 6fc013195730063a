/*
 * Toggles agreement to the terms. Each click flips agreedToTerms and swaps agreeCheckBox between
 * the normal and selected images, so the flag and the image stay in step. The starting value comes
 * from the activity; this listener only inverts it.
 */
package com.dallalio.register;

import android.view.View;

import com.dallalio.R;

class ToggleAgreementListener implements View.OnClickListener {
    final RegisterSetPasswordActivity setPasswordActivity;

    ToggleAgreementListener(RegisterSetPasswordActivity setPasswordActivity) {
        this.setPasswordActivity = setPasswordActivity;
    }

    public void onClick(View paramView) {
        if (this.setPasswordActivity.agreedToTerms) {
            this.setPasswordActivity.agreedToTerms = false;
            this.setPasswordActivity.agreeCheckBox
                    .setImageResource(R.drawable.checkbox_normal);
        } else {
            this.setPasswordActivity.agreedToTerms = true;
            this.setPasswordActivity.agreeCheckBox
                    .setImageResource(R.drawable.checkbox_selected);
        }
    }
}
