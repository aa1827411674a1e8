/*
 * Updates the login screen after each password edit. It shows or removes the clear button and
 * marks the login button selected only when the edited text and the password field are both
 * non-empty.
 */
package com.melnetro.worldtalk.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.melnetro.worldtalk.huawei.R;

class LoginPasswordTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginPasswordTextWatcher(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 8 is View.GONE, so an emptied password removes the clear button from the layout, unlike
        // the focus listener, which uses INVISIBLE.
        this.activity.mCleanPassword.setVisibility(TextUtils.isEmpty(this.activity.etPassword.getText().toString()) ? 8 : 0);
        // The early return leaves the button unselected, with the unselected icon. For example,
        // deleting the last character gives empty text, so the button turns unselected.
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(this.activity.etPassword.getText())) {
            this.activity.btnLogin.setSelected(false);
            this.activity.btnLogin.setImageResource(R.mipmap.icon_login_unselected);
            return;
        }
        this.activity.btnLogin.setSelected(true);
        this.activity.btnLogin.setImageResource(R.mipmap.icon_login_checked);
    }
}
