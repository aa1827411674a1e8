package com.melnetro.worldtalk.ui.login;

import android.view.View;

class OneKeyHuaweiClickListener implements View.OnClickListener {
    final OneKeyLoginActivity activity;

    OneKeyHuaweiClickListener(OneKeyLoginActivity oneKeyLoginActivity) {
        this.activity = oneKeyLoginActivity;
    }

    @Override
    public void onClick(View view) {
        // Option 23 is fixed; 22 and 34 have their own listeners.
        activity.dispatchLogin(LoginUmengActivity.REQUEST_HUAWEI_LOGIN);
    }
}
