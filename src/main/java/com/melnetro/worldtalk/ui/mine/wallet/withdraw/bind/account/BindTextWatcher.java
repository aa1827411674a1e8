package com.melnetro.worldtalk.ui.mine.wallet.withdraw.bind.account;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shared by every input of the three account forms: each change re-checks the bind button.
 */
class BindTextWatcher implements TextWatcher {
    final BindAliPayOrBankActivity activity;

    BindTextWatcher(BindAliPayOrBankActivity activity) {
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
        activity.updateBindButton();
    }
}
