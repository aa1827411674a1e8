/*
 * Enables confirm on the forgotten withdrawal password screen from the code field.
 * afterTextChanged runs after each edit and sets the enabled state anew.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.forgetpassword;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Watches the verification code field: confirm is enabled once a code has been typed.
 */
class EmotionMessageCreator implements TextWatcher {
    final ForgetWithdrawPasswordActivity activity;

    EmotionMessageCreator(ForgetWithdrawPasswordActivity activity) {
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
        // Trimming keeps a field of only spaces disabled, and clearing the field disables confirm
        // again.
        activity.mTxtConfirm.setEnabled(!TextUtils.isEmpty(s.toString().trim()));
    }
}
