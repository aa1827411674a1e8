package com.melnetro.worldtalk.ui.login;

import android.text.TextUtils;
import android.view.View;

/**
 * Shows the account clear button only while the mobile field has focus and contains text, and
 * hides it otherwise.
 */
class LoginMobileFocusListener implements View.OnFocusChangeListener {
    final LoginActivity activity;

    LoginMobileFocusListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        boolean isUserNameEmpty;
        if (TextUtils.isEmpty(this.activity.etMobile.getText().toString())) {
            isUserNameEmpty = false;
        } else if (hasFocus) {
            isUserNameEmpty = true;
        } else {
            isUserNameEmpty = false;
        }
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so when the button is hidden it keeps its
        // layout space. For example, text "138" with focus lost gives INVISIBLE.
        this.activity.mCleanCount.setVisibility(isUserNameEmpty ? 0 : 4);
    }
}
