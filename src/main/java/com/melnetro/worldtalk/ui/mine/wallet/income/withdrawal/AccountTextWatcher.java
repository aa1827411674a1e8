package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Watches the withdrawal account field. While the field has focus its clear icon shows when it holds text; every change
 * re-checks whether the withdraw button can be enabled.
 */
class AccountTextWatcher implements TextWatcher {
    final WithdrawalActivity activity;

    AccountTextWatcher(WithdrawalActivity activity) {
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
        if (activity.etWithdrawalAccount.hasFocus()) {
            activity.txtCleanAccount.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }
        activity.updateSubmitState();
    }
}
