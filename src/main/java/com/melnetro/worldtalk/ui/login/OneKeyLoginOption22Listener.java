package com.melnetro.worldtalk.ui.login;

import android.view.View;

class OneKeyLoginOption22Listener implements View.OnClickListener {
    final OneKeyLoginActivity activity;

    OneKeyLoginOption22Listener(OneKeyLoginActivity oneKeyLoginActivity) {
        this.activity = oneKeyLoginActivity;
    }

    @Override
    public void onClick(View view) {
        // Option 22 is fixed; 23 and 34 have their own listeners.
        activity.dispatchLogin(22);
    }
}
