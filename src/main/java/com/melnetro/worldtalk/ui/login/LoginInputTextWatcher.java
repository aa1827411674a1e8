/*
 * Keeps the login button's selected state and icon in step with the inputs of LoginUmengActivity
 * after every edit.
 */
package com.melnetro.worldtalk.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.melnetro.worldtalk.huawei.R;

//                  ------------   输入框的change监听   ------------

class LoginInputTextWatcher implements TextWatcher {
    final LoginUmengActivity activity;

    LoginInputTextWatcher(LoginUmengActivity activity) {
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
        // The button is enabled only when both the edited text and the code field are non-empty.
        // For example, phone "138" with an empty code gives unselected, while both filled gives
        // selected with the checked icon.
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(activity.etLoginInputCode.getText())) {
            activity.btnLogin.setSelected(false);
            activity.btnLogin.setImageResource(R.mipmap.icon_login_unselected);
        } else {
            activity.btnLogin.setSelected(true);
            activity.btnLogin.setImageResource(R.mipmap.icon_login_checked);
        }
    }
}
