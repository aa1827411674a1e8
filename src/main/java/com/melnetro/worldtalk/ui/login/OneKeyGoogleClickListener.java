package com.melnetro.worldtalk.ui.login;

import android.view.View;

class OneKeyGoogleClickListener implements View.OnClickListener {
    final OneKeyLoginActivity activity;

    OneKeyGoogleClickListener(OneKeyLoginActivity oneKeyLoginActivity) {
        this.activity = oneKeyLoginActivity;
    }

    @Override
    public void onClick(View view) {
        // Option 22 is fixed; 23 and 34 have their own listeners.
        activity.dispatchLogin(LoginUmengActivity.REQUEST_GOOGLE_LOGIN);
    }
}
