/*
 * Focus-change listener for the withdrawal amount field; on each focus change it reads the field's
 * text and tests it for emptiness, leaving every view as it is.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import android.text.TextUtils;
import android.view.View;

class MoneyFocusListener implements View.OnFocusChangeListener {
    final WithdrawalActivity activity;

    MoneyFocusListener(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        TextUtils.isEmpty(activity.etWithdrawalMoney.getText().toString());
    }
}
