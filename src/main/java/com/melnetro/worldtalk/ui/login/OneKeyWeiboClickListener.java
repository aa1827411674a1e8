package com.melnetro.worldtalk.ui.login;

import android.view.View;

class OneKeyWeiboClickListener implements View.OnClickListener {
    final OneKeyLoginActivity activity;

    OneKeyWeiboClickListener(OneKeyLoginActivity oneKeyLoginActivity) {
        this.activity = oneKeyLoginActivity;
    }

    @Override
    public void onClick(View v) {
        // Passes the fixed code 20 to dispatchLogin; the view is unused.
        this.activity.dispatchLogin(LoginUmengActivity.REQUEST_WEIBO_LOGIN);
    }
}
