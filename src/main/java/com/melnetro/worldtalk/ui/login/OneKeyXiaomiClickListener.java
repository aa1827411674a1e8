package com.melnetro.worldtalk.ui.login;

import android.view.View;

class OneKeyXiaomiClickListener implements View.OnClickListener {
    final OneKeyLoginActivity activity;

    OneKeyXiaomiClickListener(OneKeyLoginActivity oneKeyLoginActivity) {
        this.activity = oneKeyLoginActivity;
    }

    @Override
    public void onClick(View view) {
        // Option 34 is fixed; 22 and 23 have their own listeners.
        activity.dispatchLogin(LoginUmengActivity.REQUEST_XIAOMI_LOGIN);
    }
}
