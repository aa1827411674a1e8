/*
 * Shows the password clear button only while the watched view has focus and etPassword holds text;
 * otherwise the button becomes INVISIBLE, so it keeps its layout space, rather than GONE.
 */
package com.melnetro.worldtalk.ui.login;

import android.text.TextUtils;
import android.view.View;

class PasswordFocusListener implements View.OnFocusChangeListener {

    final EmalLoginActivity activity;

    PasswordFocusListener(EmalLoginActivity activity){
        this.activity=activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //获得焦点且输入框中有数据焦点
        boolean isHaveFocus = !TextUtils.isEmpty(activity.etPassword.getText().toString()) && hasFocus;
        activity.mCleanPassword.setVisibility(isHaveFocus ? View.VISIBLE : View.INVISIBLE);
    }
}
