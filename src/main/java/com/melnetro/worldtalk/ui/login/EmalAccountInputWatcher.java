package com.melnetro.worldtalk.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melnetro.worldtalk.huawei.R;

/**
 * Watches the account field: the clear button shows while it has text, and login is enabled when
 * both the account and the password have text.
 */
class EmalAccountInputWatcher implements TextWatcher {
    final EmalLoginActivity activity;

    EmalAccountInputWatcher(EmalLoginActivity activity) {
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
        activity.mCleanCount.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(activity.etPassword.getText())) {
            activity.btnLogin.setSelected(false);
            activity.btnLogin.setImageResource(R.mipmap.icon_login_unselected);
        } else {
            activity.btnLogin.setSelected(true);
            activity.btnLogin.setImageResource(R.mipmap.icon_login_checked);
        }
    }
}
