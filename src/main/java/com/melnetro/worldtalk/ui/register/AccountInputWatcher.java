package com.melnetro.worldtalk.ui.register;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the next button of the first register step whenever the phone or e-mail field changes.
 */
class AccountInputWatcher implements TextWatcher {
    final RegisterOneActivity activity;

    AccountInputWatcher(RegisterOneActivity activity) {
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
        activity.updateNextButtonState();
    }
}
