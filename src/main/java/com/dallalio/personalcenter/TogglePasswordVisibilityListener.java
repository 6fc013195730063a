/*
 * Switches both password fields of the reset screen between masked and plain text together. The
 * current state is kept in the activity's passwordVisible flag, and the eye icon is swapped to
 * match.
 */
package com.dallalio.personalcenter;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.dallalio.R;

class TogglePasswordVisibilityListener implements android.view.View.OnClickListener {

    final ResetPersonalPassword activity;

    TogglePasswordVisibilityListener(ResetPersonalPassword activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A true passwordVisible means the text is currently shown, so this branch masks both
        // fields again by combining the text class with the password variation.
        if (this.activity.passwordVisible) {
            this.activity.passwordVisible = false;
            this.activity.toggleVisibilityButton
                .setImageResource(R.drawable.icon_password_invisible);
            this.activity.newPasswordInput.setInputType(EditorInfo.TYPE_CLASS_TEXT
                | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
            this.activity.confirmPasswordInput.setInputType(EditorInfo.TYPE_CLASS_TEXT
                | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            this.activity.passwordVisible = true;
            this.activity.toggleVisibilityButton
                .setImageResource(R.drawable.icon_password_visible);
            this.activity.newPasswordInput.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.activity.confirmPasswordInput.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        // After the input type changes, each non-empty field gets its cursor placed at the end of
        // its text; for example, a 6-character entry gets setSelection(6). The length checks leave
        // empty fields alone.
        if (this.activity.confirmPasswordInput.getText().toString().length() > 0) {

            this.activity.confirmPasswordInput
                .setSelection(this.activity.confirmPasswordInput
                    .getText().toString().length());
        }
        if (this.activity.newPasswordInput.getText().toString().length() > 0) {

            this.activity.newPasswordInput.setSelection(this.activity.newPasswordInput
                .getText().toString().length());
        }
    }
}
