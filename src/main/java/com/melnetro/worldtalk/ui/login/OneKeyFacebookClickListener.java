package com.melnetro.worldtalk.ui.login;

import android.view.View;

class OneKeyFacebookClickListener implements View.OnClickListener {
    final OneKeyLoginActivity activity;

    OneKeyFacebookClickListener(OneKeyLoginActivity oneKeyLoginActivity) {
        this.activity = oneKeyLoginActivity;
    }

    @Override
    public void onClick(View v) {
        // Passes the fixed code 21 to dispatchLogin; the view is unused.
        this.activity.dispatchLogin(LoginUmengActivity.REQUEST_FACEBOOK_LOGIN);
    }
}
