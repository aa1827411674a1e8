package com.melnetro.worldtalk.ui.forget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the e-mail field of ForgetOneActivity; every change re-checks whether the next button
 * may be enabled.
 */
class ForgetEmailInputWatcher implements TextWatcher {
    final ForgetOneActivity activity;

    ForgetEmailInputWatcher(ForgetOneActivity activity) {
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
        activity.checkInput();
    }
}
