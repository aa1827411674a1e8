package com.melnetro.worldtalk.ui.login;

import android.view.View;

class OneKeyQqClickListener implements View.OnClickListener {
    final OneKeyLoginActivity activity;

    OneKeyQqClickListener(OneKeyLoginActivity oneKeyLoginActivity) {
        this.activity = oneKeyLoginActivity;
    }

    @Override
    public void onClick(View v) {
        // Passes the fixed code 19 to dispatchLogin; the view is unused.
        this.activity.dispatchLogin(LoginUmengActivity.REQUEST_QQ_LOGIN);
    }
}
