/*
 * Keeps the email login form's controls in step after each edit: the password clear button follows
 * whether the password field has text, and the login button is selected with the checked icon only
 * when both the mobile field and the edited text are non-empty.
 */
package com.melnetro.worldtalk.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.melnetro.worldtalk.huawei.R;

class EmalLoginInputWatcher implements TextWatcher {
    final EmalLoginActivity activity;

    EmalLoginInputWatcher(EmalLoginActivity activity){
        this.activity=activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE is used here, while the focus listener uses INVISIBLE, so after an edit an empty
        // password also frees the button's layout space.
        activity.mCleanPassword.setVisibility(TextUtils.isEmpty(activity.etPassword.getText().toString()) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(activity.etMobile.getText()) || TextUtils.isEmpty(s)) {
            activity.btnLogin.setSelected(false);
            activity.btnLogin.setImageResource(R.mipmap.icon_login_unselected);
        } else {
            activity.btnLogin.setSelected(true);
            activity.btnLogin.setImageResource(R.mipmap.icon_login_checked);
        }
    }
}
