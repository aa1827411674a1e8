/*
 * Keeps the confirm button and the option icon in step with the password field after every edit.
 * It reads the activity's views and its passwordVisible flag directly.
 */
package com.melnetro.worldtalk.ui.mine.wallet.withdraw.password;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.melnetro.worldtalk.huawei.R;

class PasswordTextWatcher implements TextWatcher {

    final SetWithdrawPasswordActivity activity;

    PasswordTextWatcher(SetWithdrawPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public void afterTextChanged(Editable s) {

        // Confirm is only enabled for a six-character password
        String password = activity.mEdtPassword.getText().toString();
        // Trimming means padding does not count: "123456 " enables confirm, but "12345 " does not,
        // even though its length is six.
        activity.mTxtConfirm.setEnabled(!TextUtils.isEmpty(password) && password.trim().length()==6);

        // A non-empty field shows the clear icon. Once the field is emptied, the icon falls back
        // to the visibility state still held in passwordVisible.
        if(TextUtils.isEmpty(activity.mEdtPassword.getText().toString())) {
            activity.mImgOption.setImageResource(activity.passwordVisible ? R.mipmap.withdraw_password_visible : R.mipmap.withdraw_password_invisible);

        }else{
            activity.mImgOption.setImageResource(R.mipmap.withdraw_password_clear);

        }
    }
}
