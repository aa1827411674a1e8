/*
 * Re-checks the password field of a ForgetActivity after every edit and toggles its submit button:
 * enabled with the checked icon when the text passes InputValidator.checkPassword, disabled with
 * the unselected icon otherwise.
 */
package com.melnetro.worldtalk.ui.forget;

import android.text.Editable;
import android.text.TextWatcher;

import com.melnetro.worldtalk.huawei.R;

import app.util.InputValidator;

class ForgetActivityInputWatcher implements TextWatcher {
    final ForgetActivity activity;

    ForgetActivityInputWatcher(ForgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Reads activity.etInput rather than the Editable passed in, and trims surrounding spaces
        // before the check.
        if (InputValidator.checkPassword(activity.etInput.getText().toString().trim(), false)) {
            activity.mButton.setEnabled(true);
            activity.mButton.setImageResource(R.mipmap.icon_login_checked);
        } else {
            activity.mButton.setEnabled(false);
            activity.mButton.setImageResource(R.mipmap.icon_login_unselected);

        }
    }
}
