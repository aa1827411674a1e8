package com.melnetro.worldtalk.ui.register;

import android.text.Editable;
import android.text.TextWatcher;

import com.melnetro.worldtalk.huawei.R;

import app.util.InputValidator;

/**
 * After each edit it trims etInput and runs InputValidator.checkPassword with false. The button's
 * enabled state and icon are set to match the result.
 */
class RegisterPasswordInputWatcher implements TextWatcher {
    final RegisterActivity activity;

    RegisterPasswordInputWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Only afterTextChanged does anything; the other two callbacks are required by TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String password = activity.etInput.getText().toString().trim();
        boolean isGoodPassword = InputValidator.checkPassword(password, false);
        if (isGoodPassword) {
            activity.mButton.setEnabled(true);
            activity.mButton.setImageResource(R.mipmap.icon_login_checked);
        } else {
            activity.mButton.setEnabled(false);
            activity.mButton.setImageResource(R.mipmap.icon_login_unselected);
        }
    }
}
