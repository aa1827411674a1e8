/*
 * Shows the clear icon of the withdrawal account field only while that field holds text and has
 * focus, and hides it otherwise.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import android.text.TextUtils;
import android.view.View;

class AccountFocusListener implements View.OnFocusChangeListener {
    final WithdrawalActivity activity;

    AccountFocusListener(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Example: text "abc" with focus gives VISIBLE; losing focus, or an empty field, gives
        // GONE, which also frees the icon's layout space.
        boolean isShow = !TextUtils.isEmpty(activity.etWithdrawalAccount.getText().toString()) && hasFocus;
        activity.txtCleanAccount.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
