package com.melnetro.worldtalk.ui.login;

import android.view.View;

class OneKeyWechatClickListener implements View.OnClickListener {
    final OneKeyLoginActivity activity;

    OneKeyWechatClickListener(OneKeyLoginActivity oneKeyLoginActivity) {
        this.activity = oneKeyLoginActivity;
    }

    @Override
    public void onClick(View v) {
        // Passes the fixed code 18 to dispatchLogin; the view is unused.
        this.activity.dispatchLogin(LoginUmengActivity.REQUEST_WECHAT_LOGIN);
    }
}
