/*
 * Toggles password visibility on both password fields at once. Each click flips passwordVisible
 * and swaps the toggle image. It also sets a matching input type on passwordInput and
 * confirmPasswordInput. Last, it moves each field's cursor to the end of its text.
 */
package com.dallalio.register;

import android.view.View;

import com.dallalio.R;

class TogglePasswordVisibilityListener implements View.OnClickListener {
    final RegisterSetPasswordActivity setPasswordActivity;

    TogglePasswordVisibilityListener(RegisterSetPasswordActivity setPasswordActivity) {
        this.setPasswordActivity = setPasswordActivity;
    }

    public void onClick(View v) {
        if (this.setPasswordActivity.passwordVisible) {
            this.setPasswordActivity.passwordVisible = false;
            this.setPasswordActivity.passwordVisibleToggle
                    .setImageResource(R.drawable.checkbox_normal);
            // Both fields get 129 on this branch and 144 on the other, so the two inputs always
            // share one input type that follows passwordVisible.
            this.setPasswordActivity.passwordInput.setInputType(129);
            this.setPasswordActivity.confirmPasswordInput.setInputType(129);
        } else {
            this.setPasswordActivity.passwordVisible = true;
            this.setPasswordActivity.passwordVisibleToggle
                    .setImageResource(R.drawable.checkbox_selected);
            this.setPasswordActivity.passwordInput.setInputType(144);
            this.setPasswordActivity.confirmPasswordInput.setInputType(144);
        }

        // After the type change, the cursor is put at the end of each non-empty field; empty
        // fields are skipped by the length checks.
        if (this.setPasswordActivity.confirmPasswordInput.getText().toString().length() > 0) {
            this.setPasswordActivity.confirmPasswordInput
                    .setSelection(this.setPasswordActivity.confirmPasswordInput.getText()
                            .toString().length());
        }
        if (this.setPasswordActivity.passwordInput.getText().toString().length() > 0) {
            this.setPasswordActivity.passwordInput
                    .setSelection(this.setPasswordActivity.passwordInput.getText()
                            .toString().length());
        }
    }
}
