package com.melnetro.worldtalk.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.melnetro.worldtalk.huawei.R;

/**
 * Updates the login screen after each edit: it toggles the account clear button and sets the login
 * button's selected state and icon. The check depends on the activity's autoLogin flag.
 */
class LoginPhoneTextWatcher implements TextWatcher {
    final LoginActivity activity;

    LoginPhoneTextWatcher(LoginActivity loginActivity) {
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
        // 8 is View.GONE, so an empty mobile field removes the clear button from the layout.
        this.activity.mCleanCount.setVisibility(TextUtils.isEmpty(this.activity.etMobile.getText().toString()) ? 8 : 0);
        // When autoLogin is set, both the edited text and the password must be non-empty. For
        // example, mobile "138" with an empty password leaves the button unselected.
        if (this.activity.autoLogin) {
            if (TextUtils.isEmpty(s) || TextUtils.isEmpty(this.activity.etPassword.getText())) {
                this.activity.btnLogin.setSelected(false);
                this.activity.btnLogin.setImageResource(R.mipmap.icon_login_unselected);
                return;
            }
            this.activity.btnLogin.setSelected(true);
            this.activity.btnLogin.setImageResource(R.mipmap.icon_login_checked);
        } else if (TextUtils.isEmpty(s) || TextUtils.isEmpty(this.activity.etMobile.getText())) {
            this.activity.btnLogin.setSelected(false);
            this.activity.btnLogin.setImageResource(R.mipmap.icon_login_unselected);
        } else {
            this.activity.btnLogin.setSelected(true);
            this.activity.btnLogin.setImageResource(R.mipmap.icon_login_checked);
        }
    }
}
