/*
 * Shows the clear icon of the real-name field only while that field holds text and has focus, and
 * hides it otherwise.
 */
package com.melnetro.worldtalk.ui.mine.wallet.income.withdrawal;

import android.text.TextUtils;
import android.view.View;

class RealNameFocusListener implements View.OnFocusChangeListener {
    final WithdrawalActivity activity;

    RealNameFocusListener(WithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Example: text "abc" with focus gives VISIBLE; losing focus, or an empty field, gives
        // GONE, which also frees the icon's layout space.
        boolean isShow = !TextUtils.isEmpty(activity.etUserRealName.getText().toString()) && hasFocus;
        activity.txtCleanName.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }
}
